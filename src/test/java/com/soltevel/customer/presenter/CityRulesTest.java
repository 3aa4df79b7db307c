/*
 * Tests CityPresenter and CityListCallback without a screen. presenter attaches a dynamic proxy as
 * the CitySelectView, and every view call stores its first argument in shown under the method's
 * name. rows then renders the stored list as "index:name" strings, and each test reads the last
 * value stored for the call it expects.
 */
package com.soltevel.customer.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevel.customer.AppTestBase;
import com.soltevel.customer.bean.CityBean;
import com.soltevel.customer.bean.CityBean.ResultBean.CitysBean;
import com.soltevel.customer.ui.view.CitySelectView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The city list's order and flattening, the history of three and the search by name. */
public class CityRulesTest extends AppTestBase {

    /**
     * put replaces earlier entries, so only the last argument per method name survives.
     */
    final Map<String, Object> shown = new HashMap<>();

    /** A presenter whose view keeps the list each call hands it, by method name. */
    CityPresenter presenter() {
        CityPresenter p = new CityPresenter();
        p.attachView((CitySelectView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{CitySelectView.class}, (proxy, m, args) -> shown.put(m.getName(), args[0])));
        return p;
    }

    /** "index:name" per city, the index left out where empty. */
    List<String> rows(String call) {
        List<String> out = new ArrayList<>();
        // The cast is unchecked; a stored value that is not a list of CitysBean throws
        // ClassCastException in the loop.
        for (CitysBean c : (List<CitysBean>) shown.get(call)) {
            out.add((c.getIndex() == null || c.getIndex().isEmpty() ? "" : c.getIndex() + ":") + c.getName());
        }
        return out;
    }

    static CitysBean city(String code, String name) {
        return new CitysBean(code, name, "");
    }

    @Test
    public void groupsSortHotFirstThenByLetterAndFlattenWithOneTitleEach() {
        CityBean bean = new Gson().fromJson("{status:1,result:["
                + "{indexchar:S,citys:[{code:'200000',name:上海},{code:'518000',name:深圳}]},"
                + "{indexchar:B,citys:[{code:'100000',name:北京}]},"
                + "{indexchar:hot,citys:[{code:'310000',name:杭州},{code:'100000',name:北京}]}]}", CityBean.class);
        CityListCallback callback = new CityListCallback(presenter());
        // The reply is handed to onParsed first, with null as its second argument, and then to
        // onSuccess.
        callback.onParsed(bean, null);
        callback.onSuccess(bean);
        // The hot group comes first, then B before S whatever their JSON order. Only each group's
        // first row carries its title, and 北京 is listed in both hot and B.
        assertEquals(Arrays.asList("热门城市:杭州", "北京", "B:北京", "S:上海", "深圳"), rows("onCitiesLoaded"));
    }

    @Test
    public void replyWithoutListShowsItsMessage() {
        CityBean bean = new Gson().fromJson("{status:0,message:无城市数据}", CityBean.class);
        CityListCallback callback = new CityListCallback(presenter());
        callback.onParsed(bean, null);
        callback.onSuccess(bean);
        // With status 0 and no result, the reply's message goes to showMessage instead of a list.
        assertEquals("无城市数据", shown.get("showMessage"));
    }

    @Test
    public void historyKeepsTheLastThreeWithoutRepeats() {
        Context context = RuntimeEnvironment.getApplication();
        CityPresenter p = presenter();
        // The second 上海 is expected to add nothing and keep its first place, giving 北京, 上海, 广州,
        // 深圳; the oldest, 北京, drops to leave three.
        for (String name : new String[]{"北京", "上海", "广州", "上海", "深圳"}) {
            p.saveHistory(context, city("1", name));
        }
        p.loadHistory(context);
        assertEquals(Arrays.asList("历史记录:上海", "广州", "深圳"), rows("insertCities"));
    }

    @Test
    public void searchMatchesEitherWayOncePerName() {
        List<CitysBean> cities = Arrays.asList(new CitysBean("200000", "上海市", "当前城市"), city("310000", "杭州"),
                new CitysBean("510000", "广州", "热门城市"), city("310000", "杭州"), city("100000", "北京"));
        CityPresenter p = presenter();
        // 杭州 and 广州 contain 州; the duplicate 杭州 entry shows only once.
        p.filterCities("州", cities);
        assertEquals(Arrays.asList("杭州", "广州"), rows("showSearchResult"));
        p.filterCities("上海市", cities);
        assertEquals(Arrays.asList("上海市"), rows("showSearchResult"));
        // 杭州市 contains the name 杭州, so a query longer than a name still matches it, and only once.
        p.filterCities("杭州市", cities);
        assertEquals(Arrays.asList("杭州"), rows("showSearchResult"));
    }
}
