/*
 * One shared store of notebooks as NoteBean items under the key noteClassify, kept apart from
 * notes.
 */
package flc.ast.manager;

import flc.ast.bean.NoteBean;

/**
 * 笔记本
 */
public class NoteClassifyManager extends BaseCollectManager<NoteBean> {

    private static final NoteClassifyManager sInstance = new NoteClassifyManager();

    private NoteClassifyManager() {
        super("noteClassify", NoteBean.class);
    }

    public static NoteClassifyManager getInstance() {
        return sInstance;
    }
}
