/*
 * Keeps a list persisted as one JSON string under a fixed key in utilcode's default
 * SharedPreferences. Every change reads the whole list, edits it and writes it all back, and
 * nothing is cached between calls, so all instances and screens see the latest save. Subclasses
 * only choose the key and element class and expose one shared instance.
 */
package flc.ast.manager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 以 JSON 存在 SharedPreferences 里的列表；元素按 JSON 内容比较
 */
abstract class BaseCollectManager<T> {

    private static final Gson GSON = new Gson();

    private final String mKey;
    private final Type mListType;

    BaseCollectManager(String key, Class<T> itemClass) {
        mKey = key;
        // Gson needs this runtime List<T> type to restore elements as T rather than as generic
        // maps.
        mListType = TypeToken.getParameterized(List.class, itemClass).getType();
    }

    public void add(T item) {
        List<T> list = getCollectList();
        // No duplicate check: adding the same item twice stores it twice.
        list.add(item);
        save(list);
    }

    /**
     * 删除第一个内容相同的元素
     */
    public void del(T item) {
        List<T> list = getCollectList();
        int index = indexOf(list, item);
        // When no element matches, nothing is written back.
        if (index >= 0) {
            list.remove(index);
            save(list);
        }
    }

    public boolean isCollect(T item) {
        return indexOf(getCollectList(), item) >= 0;
    }

    private static int indexOf(List<?> list, Object item) {
        // Two distinct objects whose fields serialize identically count as equal here; a single
        // differing field makes them differ.
        String json = GSON.toJson(item);
        for (int i = 0; i < list.size(); i++) {
            if (json.equals(GSON.toJson(list.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 每次返回新的列表，调用方可以边遍历边删除
     */
    public List<T> getCollectList() {
        // A missing key or empty stored text falls back to a new empty ArrayList, so callers never
        // receive null.
        List<T> list = GSON.fromJson(SPUtils.getInstance().getString(mKey, ""), mListType);
        return list == null ? new ArrayList<>() : list;
    }

    protected void save(List<T> list) {
        // Replaces the whole stored value; RecentManager.delAll uses this to empty the list at
        // once.
        SPUtils.getInstance().put(mKey, GSON.toJson(list));
    }
}
