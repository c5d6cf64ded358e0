package com.dravevel.resource.resource.investigation.bean;

import java.util.List;

/**
 * Workbench menus reply: one DatasBean per section, each with its menu items in subMenus.
 */
public class WorksBean {

    /**
     * datas stays null if the reply omits it, so check it before iterating.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        // Gson reads a JSON number here as a Double
        private Object id;
        private String name;
        /**
         * tag is 0 when the reply leaves it out.
         */
        private int tag;
        private List<DataBean> subMenus;

        /**
         * Cast to Number, not Long or Integer. For example, an id of 3 arrives as 3.0.
         */
        public Object getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTag() {
            return tag;
        }

        /**
         * May be null when a section carries no menu items.
         */
        public List<DataBean> getSubMenus() {
            return subMenus;
        }
    }
}
