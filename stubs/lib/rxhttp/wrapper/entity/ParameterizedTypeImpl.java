// Stand-in for RxHttp's rxhttp.wrapper.entity.ParameterizedTypeImpl: builds the generic type
// Raw<Actual> at runtime, e.g. ApiResponse<User> for Gson.
package rxhttp.wrapper.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class<?> rawType;
    private final Type[] actualTypeArguments;

    private ParameterizedTypeImpl(Class<?> rawType, Type[] actualTypeArguments) {
        this.rawType = rawType;
        this.actualTypeArguments = actualTypeArguments;
    }

    /**
     * This accepts only a Class raw type and one type argument; RxHttp's get takes any raw Type
     * and varargs arguments, so two-argument types cannot be built here.
     */
    public static ParameterizedTypeImpl get(Class<?> rawType, Type actualType) {
        return new ParameterizedTypeImpl(rawType, new Type[]{actualType});
    }

    @Override
    public Type[] getActualTypeArguments() {
        return actualTypeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType that = (ParameterizedType) other;
        return rawType.equals(that.getRawType()) && that.getOwnerType() == null
                && Arrays.equals(actualTypeArguments, that.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(actualTypeArguments) ^ rawType.hashCode();
    }

    @Override
    public String toString() {
        return rawType.getName() + "<" + actualTypeArguments[0].getTypeName() + ">";
    }
}
