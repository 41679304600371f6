package app.di;

/** The application's generated injector interface on the app component (Hilt). */
public interface ComponentContract {
}
