package com.sdk.poibase;

import android.text.TextUtils;

public class ProductCategory {

    public static String ALL = "all";

    private static ProductCategory instance;

    public static String DEFAULT = "default";

    public String category = DEFAULT;

    private ProductCategory(){

    }

    /**
     * Lazily creates one shared instance on the first call.
     */
    public static ProductCategory getInstance() {
        if (instance == null) {
            synchronized (ProductCategory.class) {
                if (instance == null) {
                    instance = new ProductCategory();
                }
            }
        }
        return instance;
    }

    /**
     * An empty argument is treated as DEFAULT and returns true when the current category is not
     * DEFAULT. Any other argument likewise returns true when the current category differs.
     */
    public boolean isChanged(String category){
        if(TextUtils.isEmpty(category)){
            return !ProductCategory.DEFAULT.equals(this.category);
        }
        if(ProductCategory.DEFAULT.equals(category)){
            return !category.equals(this.category);
        } else {
            return !category.equals(this.category);
        }
    }

    @Override
    public String toString() {
        return "ConfirmedProductCategory{" +
                "category=" + category +
                '}';
    }
}
