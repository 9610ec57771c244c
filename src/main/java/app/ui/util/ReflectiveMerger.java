package app.ui.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Reflection helpers: an annotation declared on one class, the raw class of a type, and merging
 * the set fields of one object into another of the same class.
 */
public final class ReflectiveMerger {

    private ReflectiveMerger() {
    }

    /** The annotation declared on cls itself (not inherited), or null. */
    public static <A extends Annotation> A findAnnotation(Class<?> cls, Class<A> annotationClass) {
        return cls.getDeclaredAnnotation(annotationClass);
    }

    /**
     * The class behind a type: List for List&lt;String&gt;, Object[] for a generic array, the bound
     * of a type variable (Object when unbounded).
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return getRawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            return Object[].class;
        }
        if (type instanceof TypeVariable) {
            return getRawClass(((TypeVariable<?>) type).getBounds()[0]);
        }
        if (type instanceof WildcardType) {
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    /**
     * Copies every non-null field of source into target and returns target; with no target the
     * source itself is returned.
     */
    public static Object mergeInto(Object source, Object target) {
        if (target == null) {
            return source;
        }
        if (source == null) {
            return target;
        }
        for (Class<?> cls = source.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            if (!cls.isInstance(target)) {
                continue;
            }
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(source);
                    if (value != null) {
                        field.set(target, value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot merge field " + field, e);
                }
            }
        }
        return target;
    }
}
