// Stand-in for the maker's SDK resource bean: one resource of the resource API, filled by Gson.
package stark.common.bean;

public class StkResBean {
    private String name;
    private String desc;
    private String thumbUrl;
    private String url;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }
}
