package flc.ast.manager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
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
        mListType = TypeToken.getParameterized(List.class, itemClass).getType();
    }

    public void add(T item) {
        List<T> list = getCollectList();
        list.add(item);
        save(list);
    }

    /**
     * 删除第一个内容相同的元素
     */
    public void del(T item) {
        List<T> list = getCollectList();
        String json = GSON.toJson(item);
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            if (json.equals(GSON.toJson(it.next()))) {
                it.remove();
                save(list);
                return;
            }
        }
    }

    public boolean isCollect(T item) {
        String json = GSON.toJson(item);
        for (T t : getCollectList()) {
            if (json.equals(GSON.toJson(t))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 每次返回新的列表，调用方可以边遍历边删除
     */
    public List<T> getCollectList() {
        List<T> list = GSON.fromJson(SPUtils.getInstance().getString(mKey, ""), mListType);
        return list == null ? new ArrayList<>() : list;
    }

    protected void save(List<T> list) {
        SPUtils.getInstance().put(mKey, GSON.toJson(list));
    }
}
