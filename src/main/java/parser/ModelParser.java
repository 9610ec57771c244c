/*
 * Maps a flat XML document onto a new model instance by reflection: parse walks pull-parser events
 * and tracks element depth, and text directly inside a child of the root goes to setField, which
 * finds the same-named field up the class hierarchy and converts the text to that field's type.
 */
package parser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Reads an XML answer into a model: each child element of the root whose name matches a field
 * of the model gives that field its text (strings, numbers and booleans).
 */
public final class ModelParser {

    private static final ModelParser INSTANCE = new ModelParser();

    private ModelParser() {
    }

    public static ModelParser getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T parse(String xml, Type type) {
        if (xml == null) {
            return null;
        }
        // Only a Class can be instantiated, so a parameterized type such as a generic list is
        // rejected before any parsing.
        if (!(type instanceof Class)) {
            throw new IllegalArgumentException("XML answers map to plain classes only, not " + type);
        }
        Class<T> cls = (Class<T>) type;
        try {
            if (cls == String.class) {
                return (T) xml;
            }
            T model = cls.getDeclaredConstructor().newInstance();
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            int depth = 0;
            String name = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    depth++;
                    // Depth 2 means a direct child of the root, and deeper elements clear the
                    // name, so nested content is skipped; for <r><name>Ann</name><age> 7
                    // </age></r>, name gets "Ann" and age gets 7.
                    name = depth == 2 ? parser.getName() : null;
                } else if (event == XmlPullParser.END_TAG) {
                    depth--;
                    name = null;
                } else if (event == XmlPullParser.TEXT && name != null) {
                    setField(model, name, parser.getText().trim());
                }
            }
            return model;
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot parse XML into " + cls.getName(), e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    private static void setField(Object model, String name, String text) throws IllegalAccessException {
        // The first class declaring the name wins, so a subclass field shadows one in a
        // superclass; a field of another type, such as float, is found but left unset.
        for (Class<?> cls = model.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Field field;
            try {
                field = cls.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                continue;
            }
            field.setAccessible(true);
            Class<?> t = field.getType();
            if (t == String.class) {
                field.set(model, text);
            } else if (t == int.class || t == Integer.class) {
                // Non-numeric text, including a whitespace-only element trimmed to empty, throws
                // NumberFormatException, which parse does not catch.
                field.set(model, Integer.valueOf(text));
            } else if (t == long.class || t == Long.class) {
                field.set(model, Long.valueOf(text));
            } else if (t == double.class || t == Double.class) {
                field.set(model, Double.valueOf(text));
            } else if (t == boolean.class || t == Boolean.class) {
                field.set(model, Boolean.valueOf(text));
            }
            return;
        }
    }
}
