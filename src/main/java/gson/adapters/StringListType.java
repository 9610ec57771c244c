/*
 * Keeps the List<String> type at runtime for the array parsing in StringListDeserializer.
 */
package gson.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListType extends TypeToken<List<String>> {
}
