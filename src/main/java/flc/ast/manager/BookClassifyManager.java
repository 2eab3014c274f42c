/*
 * One shared store of book categories as BookBean items under the key bookClassify; HomeFragment
 * reads it for the bookshelf grid.
 */
package flc.ast.manager;

import flc.ast.bean.BookBean;

/**
 * 书籍分类
 */
public class BookClassifyManager extends BaseCollectManager<BookBean> {

    private static final BookClassifyManager sInstance = new BookClassifyManager();

    private BookClassifyManager() {
        super("bookClassify", BookBean.class);
    }

    public static BookClassifyManager getInstance() {
        return sInstance;
    }
}
