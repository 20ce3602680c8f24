// Stand-in for Firebase Realtime Database's class mapping (firebase-database is not served): turns
// the app's model objects into node values and back, by reflection over their bean properties
// (getX/isX, setX) and public fields, honouring @Exclude and @IgnoreExtraProperties.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NodeMapper {
    /**
     * Firebase's own mapper allows a nesting depth of 500 before it throws, not 100.
     */
    private static final int MAX_DEPTH = 100;

    private NodeMapper() {
    }

    /** The stored form of a value: numbers as Long/Double, objects as maps. */
    static Object serialize(Object value, int depth) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Object nesting is too deep (a cycle?)");
        }
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            // Keys of any type are turned into strings here with String.valueOf, while Firebase
            // throws for a Map whose keys are not strings.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), serialize(entry.getValue(), depth + 1));
            }
            return map;
        }
        // Any Collection is accepted and written as a list here, while Firebase serializes only
        // Lists and throws for other collections.
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(serialize(item, depth + 1));
            }
            return list;
        }
        // Arrays are written as lists here, while Firebase throws for arrays and asks for a List
        // instead.
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(serialize(Array.get(value, i), depth + 1));
            }
            return list;
        }
        // A class with no readable property gives an empty map here, while Firebase throws because
        // it finds no properties to serialize.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Property property : properties(value.getClass()).values()) {
            if (property.getter != null || property.field != null) {
                map.put(property.name, serialize(property.read(value), depth + 1));
            }
        }
        return map;
    }

    static Object deserialize(Object value, Type type) {
        Class<?> raw = rawClass(type);
        if (value == null) {
            return null;
        }
        if (raw == Object.class) {
            return value;
        }
        if (raw == String.class) {
            if (value instanceof String) return value;
            throw mismatch(value, raw);
        }
        // intValue and shortValue truncate here, so a long or double outside the 32-bit range
        // wraps silently; Firebase throws when a value is out of the integer range.
        if (raw == Integer.class || raw == int.class) return number(value, raw).intValue();
        if (raw == Long.class || raw == long.class) return number(value, raw).longValue();
        if (raw == Double.class || raw == double.class) return number(value, raw).doubleValue();
        if (raw == Float.class || raw == float.class) return number(value, raw).floatValue();
        if (raw == Short.class || raw == short.class) return number(value, raw).shortValue();
        if (raw == Boolean.class || raw == boolean.class) {
            if (value instanceof Boolean) return value;
            throw mismatch(value, raw);
        }
        if (raw.isEnum()) {
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) return constant;
            }
            throw mismatch(value, raw);
        }
        if (Collection.class.isAssignableFrom(raw)) {
            if (!(value instanceof List)) throw mismatch(value, raw);
            Type itemType = typeArgument(type, 0);
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(deserialize(item, itemType));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) throw mismatch(value, raw);
            Type valueType = typeArgument(type, 1);
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), deserialize(entry.getValue(), valueType));
            }
            return map;
        }
        if (!(value instanceof Map)) {
            throw mismatch(value, raw);
        }
        return toBean((Map<?, ?>) value, raw);
    }

    private static Object toBean(Map<?, ?> data, Class<?> type) {
        Object bean;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Class " + type.getName() + " does not define a no-argument constructor", e);
        }
        Map<String, Property> properties = properties(type);
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            String name = String.valueOf(entry.getKey());
            Property property = properties.get(name);
            if (property == null || !property.write(bean, entry.getValue())) {
                if (!type.isAnnotationPresent(IgnoreExtraProperties.class)) {
                    Log.w("Database", "No setter/field for " + name + " found on class " + type.getName());
                }
            }
        }
        return bean;
    }

    private static Number number(Object value, Class<?> raw) {
        if (value instanceof Number) return (Number) value;
        throw mismatch(value, raw);
    }

    private static RuntimeException mismatch(Object value, Class<?> raw) {
        return new RuntimeException("Could not deserialize value of type " + value.getClass().getName()
                + " to " + raw.getName());
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) return arguments[index];
        }
        return Object.class;
    }

    /** The mapped properties of a class by name: getters, setters and fields not marked @Exclude. */
    private static Map<String, Property> properties(Class<?> type) {
        Map<String, Property> properties = new LinkedHashMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                int modifiers = method.getModifiers();
                if (Modifier.isStatic(modifiers) || !Modifier.isPublic(modifiers) || method.isBridge()
                        || method.isSynthetic() || method.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                String name = method.getName();
                if (method.getParameterTypes().length == 0 && method.getReturnType() != void.class) {
                    String propertyName = name.startsWith("get") ? decapitalize(name.substring(3))
                            : name.startsWith("is") && (method.getReturnType() == boolean.class
                            || method.getReturnType() == Boolean.class)
                            ? decapitalize(name.substring(2)) : null;
                    if (propertyName != null && !propertyName.isEmpty()) {
                        Property property = property(properties, propertyName);
                        // When two getters give the same property name, the first one found wins
                        // here, while Firebase throws for such conflicting getters.
                        if (property.getter == null) property.getter = method;
                    }
                } else if (method.getParameterTypes().length == 1 && name.startsWith("set") && name.length() > 3) {
                    Property property = property(properties, decapitalize(name.substring(3)));
                    if (property.setter == null) property.setter = method;
                }
            }
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                if (field.isAnnotationPresent(Exclude.class)) {
                    properties.remove(field.getName());
                    continue;
                }
                Property property = properties.get(field.getName());
                if (Modifier.isPublic(modifiers) && property == null) {
                    property = property(properties, field.getName());
                }
                // A public field, or the backing field of a read-only property (a Kotlin val).
                if (property != null && property.field == null) property.field = field;
            }
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Exclude.class)) {
                    String name = method.getName();
                    String stripped = name.startsWith("get") || name.startsWith("set") ? name.substring(3)
                            : name.startsWith("is") ? name.substring(2) : name;
                    properties.remove(decapitalize(stripped));
                }
            }
        }
        return properties;
    }

    private static Property property(Map<String, Property> properties, String name) {
        Property property = properties.get(name);
        if (property == null) {
            property = new Property(name);
            properties.put(name, property);
        }
        return property;
    }

    private static String decapitalize(String name) {
        if (name.isEmpty() || (name.length() > 1 && Character.isUpperCase(name.charAt(1))
                && Character.isUpperCase(name.charAt(0)))) {
            return name;
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static final class Property {
        final String name;
        Method getter;
        Method setter;
        Field field;

        Property(String name) {
            this.name = name;
        }

        Object read(Object bean) {
            try {
                if (getter != null) return getter.invoke(bean);
                field.setAccessible(true);
                return field.get(bean);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not read property " + name, e);
            }
        }

        /** False when the property cannot be written. */
        boolean write(Object bean, Object value) {
            try {
                if (setter != null) {
                    Object converted = deserialize(value, setter.getGenericParameterTypes()[0]);
                    if (converted == null && setter.getParameterTypes()[0].isPrimitive()) return true;
                    setter.invoke(bean, converted);
                    return true;
                }
                if (field != null) {
                    Object converted = deserialize(value, field.getGenericType());
                    if (converted == null && field.getType().isPrimitive()) return true;
                    field.setAccessible(true);
                    field.set(bean, converted);
                    return true;
                }
                return false;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not set property " + name, e);
            }
        }
    }
}
