package com.soltevel.customer.presenter;

import com.soltevel.customer.bean.CityBean.ResultBean;

import java.util.Comparator;

/**
 * Orders city groups with "hot" first and the rest by natural string order of their index
 * characters. Two hot groups compare equal.
 */
class CityComparator implements Comparator {
    final CityListCallback presenter;

    CityComparator(CityListCallback presenter) {
        this.presenter = presenter;
    }

    public int compareIndex(ResultBean test1, ResultBean test2) {
        if ("hot".equals(test1.getIndexchar())) {
            return "hot".equals(test2.getIndexchar()) ? 0 : -1;
        } else if ("hot".equals(test2.getIndexchar())) {
            return 1;
        } else {
            return test1.getIndexchar().compareTo(test2.getIndexchar());
        }
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        ResultBean test1 = (ResultBean) obj1;
        ResultBean test2 = (ResultBean) obj2;
        return compareIndex(test1, test2);
    }
}
