/* Stand-in: kotlin.reflect.KFunction under its minified name, the type of a function reference; it extends the real type, each member handing on to the real reference. */
package Q5;

import java.util.List;
import java.util.Map;
import kotlin.reflect.KFunction;
import kotlin.reflect.KParameter;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;

public interface g extends KFunction<Object> {
    /** The real reference (a FunctionReferenceImpl) this one stands for. */
    KFunction<?> reference();

    @Override
    default String getName() {
        return reference().getName();
    }

    @Override
    default List<KParameter> getParameters() {
        return reference().getParameters();
    }

    @Override
    default KType getReturnType() {
        return reference().getReturnType();
    }

    @Override
    default List<KTypeParameter> getTypeParameters() {
        return reference().getTypeParameters();
    }

    @Override
    default Object call(Object... arguments) {
        return reference().call(arguments);
    }

    @Override
    default Object callBy(Map<KParameter, ? extends Object> arguments) {
        return reference().callBy(arguments);
    }

    @Override
    default KVisibility getVisibility() {
        return reference().getVisibility();
    }

    @Override
    default boolean isFinal() {
        return reference().isFinal();
    }

    @Override
    default boolean isOpen() {
        return reference().isOpen();
    }

    @Override
    default boolean isAbstract() {
        return reference().isAbstract();
    }

    @Override
    default boolean isSuspend() {
        return reference().isSuspend();
    }

    @Override
    default boolean isInline() {
        return reference().isInline();
    }

    @Override
    default boolean isExternal() {
        return reference().isExternal();
    }

    @Override
    default boolean isOperator() {
        return reference().isOperator();
    }

    @Override
    default boolean isInfix() {
        return reference().isInfix();
    }

    @Override
    default List<java.lang.annotation.Annotation> getAnnotations() {
        return reference().getAnnotations();
    }
}
