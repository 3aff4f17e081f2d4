/*
 * Wraps a list of shipping template entries, each with a logistics id, a name and a list of label
 * strings, as plain getter/setter fields that match the snake_case keys in the sample comment.
 */
package com.peldetec.libdata.bean.order;

import java.util.List;

public class TransportTemplateInfo {

    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<TransportTemplateListBean> transport_template_list;

    public List<TransportTemplateListBean> getTransport_template_list() {
        return transport_template_list;
    }

    public void setTransport_template_list(List<TransportTemplateListBean> transport_template_list) {
        this.transport_template_list = transport_template_list;
    }

    public static class TransportTemplateListBean {


        /**
         * template_logistics_id : 1
         * transport_template_name : null
         * label_list : ["说明1","说明2"]
         */

        private String template_logistics_id;
        /**
         * The sample shows this name as null, so an entry can exist and still return a null name.
         */
        private String transport_template_name;
        private List<String> label_list;

        public String getTemplate_logistics_id() {
            return template_logistics_id;
        }

        public void setTemplate_logistics_id(String template_logistics_id) {
            this.template_logistics_id = template_logistics_id;
        }

        public String getTransport_template_name() {
            return transport_template_name;
        }

        public void setTransport_template_name(String transport_template_name) {
            this.transport_template_name = transport_template_name;
        }

        public List<String> getLabel_list() {
            return label_list;
        }

        public void setLabel_list(List<String> label_list) {
            this.label_list = label_list;
        }
    }
}
