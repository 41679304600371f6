package app.push2;

/** Состояние проверки push: {@link Checking} или {@link Done}. */
public interface CollectLambda {
}
