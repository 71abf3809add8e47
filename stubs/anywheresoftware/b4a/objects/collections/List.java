// Stand-in for the B4J runtime class of this name: a list of objects, made ready by Initialize.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    private java.util.List<Object> items;

    public void Initialize() {
        items = new ArrayList<>();
    }

    public int getSize() {
        return items.size();
    }

    public void Add(Object item) {
        items.add(item);
    }

    public Object Get(int index) {
        return items.get(index);
    }

    public void Set(int index, Object item) {
        items.set(index, item);
    }

    public void RemoveAt(int index) {
        items.remove(index);
    }

    public void Clear() {
        items.clear();
    }

    public void SortCaseInsensitive(boolean ascending) {
        items.sort((a, b) -> (ascending ? 1 : -1) * String.valueOf(a).compareToIgnoreCase(String.valueOf(b)));
    }
}
