/*
 * One shared store of books as BookBean items under the key book, kept apart from categories.
 */
package flc.ast.manager;

import flc.ast.bean.BookBean;

/**
 * 书籍
 */
public class BookManager extends BaseCollectManager<BookBean> {

    private static final BookManager sInstance = new BookManager();

    private BookManager() {
        super("book", BookBean.class);
    }

    public static BookManager getInstance() {
        return sInstance;
    }
}
