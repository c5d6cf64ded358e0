package com.dravevel.resource.resource.investigation.bean;

/**
 * One menu item of the workbench (same JSON names as SubMenu); deleteType is local state:
 * 1 shows the delete button in edit mode, anything else the add button.
 */
public class DataBean {

    /**
     * id is a boxed Long, so it stays null when the reply has no id.
     */
    private Long id;
    private String name;
    private String icon;
    private String icon2;
    private String url;
    private String link;
    private String code;
    /**
     * deleteType defaults to 0, so an item shows the add button until set to 1.
     */
    private int deleteType;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }

    public String getCode() {
        return code;
    }

    public int getDeleteType() {
        return deleteType;
    }

    /**
     * Only 1 has meaning here. Every other value is treated alike, as the add state.
     */
    public void setDeleteType(int deleteType) {
        this.deleteType = deleteType;
    }
}
