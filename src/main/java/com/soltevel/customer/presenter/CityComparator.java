/*
 * Orders the city groups of the city list reply for CityListCallback.onParsed. The group indexed
 * "hot" comes first, and the rest follow in String order of their index.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.CityBean.ResultBean;

import java.util.Comparator;

class CityComparator implements Comparator {
    final CityListCallback callback;

    CityComparator(CityListCallback callback) {
        this.callback = callback;
    }

    public int compareIndex(ResultBean first, ResultBean second) {
        if ("hot".equals(first.getIndexchar())) {
            return "hot".equals(second.getIndexchar()) ? 0 : -1;
        } else if ("hot".equals(second.getIndexchar())) {
            return 1;
        } else {
            // For example, "B" against "A" gives a positive number, so A sorts first; two "hot"
            // groups compare equal earlier on.
            return first.getIndexchar().compareTo(second.getIndexchar());
        }
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        ResultBean first = (ResultBean) obj1;
        ResultBean second = (ResultBean) obj2;
        return compareIndex(first, second);
    }
}
