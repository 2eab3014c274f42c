package flc.ast.manager;

import flc.ast.bean.BookBean;

/**
 * 书籍
 */
public class a extends BaseCollectManager<BookBean> {

    private static final a sInstance = new a();

    private a() {
        super("book", BookBean.class);
    }

    public static a a() {
        return sInstance;
    }
}
