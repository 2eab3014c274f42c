// Stand-in for the maker's SDK tag bean: one tag of the resource API, filled by Gson.
package stark.common.bean;

public class StkTagResBean {
    private String name;
    private String hashid;

    public String getName() {
        return name;
    }

    public String getHashid() {
        return hashid;
    }
}
