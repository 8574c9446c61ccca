/*
 * Gson model of the registration answer. RegisterManager parses the stored JSON into it and hands
 * out the nested parts per purchase type. Field names must match the JSON keys, so renaming a
 * field silently stops that key from being read. Keys missing from the answer leave object fields
 * null and booleans false.
 */
package com.pribevex.stockscanner.model.bean;

import java.util.HashMap;
import java.util.List;

/**
 * The register server's answer, as Gson reads it: per purchase type, the texts that override the
 * bundled premium content.
 */
public class RegisterBean {

    /**
     * Null when the answer has no data key, and RegisterManager treats such an answer as one that
     * did not parse.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** A PremiumInfoBean per purchase type, keyed by the type's name in lower case. */
    public static class DataBean extends HashMap<String, DataBean.PremiumInfoBean> {

        public static class PremiumInfoBean {

            private BannerTextBean banner_text;
            /**
             * Each entry's non-empty texts override a PremiumBean's local texts through
             * PremiumBean.merge.
             */
            private List<PremiumContentBean> premium_content;
            private SpecialDialogTextBean special_dialog_text;
            /**
             * RegisterManager returns a new empty list in place of null.
             */
            private List<String> feature_list;
            private BBean b;
            /**
             * When true for a type, BannerDisplay hides the banner just as it does for a user who
             * has bought that type.
             */
            private boolean force_has_permission;

            public BannerTextBean getBanner_text() {
                return banner_text;
            }

            public List<PremiumContentBean> getPremium_content() {
                return premium_content;
            }

            public SpecialDialogTextBean getSpecial_dialog_text() {
                return special_dialog_text;
            }

            public List<String> getFeature_list() {
                return feature_list;
            }

            public BBean getB() {
                return b;
            }

            public boolean isForce_has_permission() {
                return force_has_permission;
            }

            public static class BannerTextBean {
                private String title;
                private String message;
                private String button_text;

                public String getTitle() {
                    return title;
                }

                public String getMessage() {
                    return message;
                }

                public String getButton_text() {
                    return button_text;
                }
            }

            /**
             * product_id is parsed, but PremiumBean.merge copies only the button text, title,
             * description and price text.
             */
            public static class PremiumContentBean {
                private String product_id;
                private String button_text;
                private String title;
                private String description;
                private String price_text;

                public String getProduct_id() {
                    return product_id;
                }

                public String getButton_text() {
                    return button_text;
                }

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public String getPrice_text() {
                    return price_text;
                }
            }

            /** The special offer's texts, for the product it names. */
            public static class SpecialDialogTextBean extends BannerTextBean {
                /**
                 * This is the only field added to the banner texts.
                 * PremiumBean.merge(SpecialDialogTextBean) copies the inherited message into the
                 * description.
                 */
                private String product_id;

                public String getProduct_id() {
                    return product_id;
                }
            }

            public static class BBean {
                private boolean upgrade_special_show;

                /**
                 * Served per type through RegisterManager.getBBean, which returns null when the
                 * type has no entry.
                 */
                public boolean isUpgrade_special_show() {
                    return upgrade_special_show;
                }
            }
        }
    }
}
