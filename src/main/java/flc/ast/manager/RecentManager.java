/*
 * One shared store of recently read books under the key recent. delAll empties it by saving an
 * empty list, not by removing the key.
 */
package flc.ast.manager;

import flc.ast.bean.BookBean;

import java.util.ArrayList;

/**
 * 最近阅读的书籍
 */
public class RecentManager extends BaseCollectManager<BookBean> {

    private static final RecentManager sInstance = new RecentManager();

    private RecentManager() {
        super("recent", BookBean.class);
    }

    public static RecentManager getInstance() {
        return sInstance;
    }

    public void delAll() {
        save(new ArrayList<>());
    }
}
