package app.session;

public final class NullLambda implements P5.f_2 {

	public static final NullLambda INSTANCE = new NullLambda();

	@Override
	public final Object i(Object obj, Object obj2, Object obj3) {
		// Ignores all three arguments and always returns null.
		return null;
	}

}
