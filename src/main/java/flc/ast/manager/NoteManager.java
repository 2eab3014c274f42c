/*
 * One shared store of notes as NoteBean items under the key note, kept apart from notebooks.
 */
package flc.ast.manager;

import flc.ast.bean.NoteBean;

/**
 * 笔记
 */
public class NoteManager extends BaseCollectManager<NoteBean> {

    private static final NoteManager sInstance = new NoteManager();

    private NoteManager() {
        super("note", NoteBean.class);
    }

    public static NoteManager getInstance() {
        return sInstance;
    }
}
