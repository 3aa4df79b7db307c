/*
 * Builds a SortPopup for each type from 0 to 6 and checks that only option type − 1 shows its mark
 * (child 1) and a red label (child 0), so types 0 and 6 check none. It then taps each option of a
 * popup built with type 3 and records what the listener receives.
 */
package com.soltevel.customer.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.soltevel.customer.AppTestBase;
import com.soltevel.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** SortPopup: the option of the given type (1..5) alone is checked in red; a tap hands on its type only on a change. */
public class SortPopupRulesTest extends AppTestBase {

    @Test
    public void checkedOptionAndHandedType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int red = activity.getResources().getColor(R.color.red);
        for (int type = 0; type <= 6; type++) {
            OptionView[] options = options(new SortPopup(activity, type));
            for (int i = 0; i < 5; i++) {
                boolean on = options[i].getChildAt(1).getVisibility() == View.VISIBLE;
                assertEquals(type + "/" + i, i + 1 == type, on);
                assertEquals(on, ((TextView) options[i].getChildAt(0)).getCurrentTextColor() == red);
            }
        }
        List<Integer> handed = new ArrayList<>();
        for (int type = 1; type <= 5; type++) {
            SortPopup popup = new SortPopup(activity, 3);
            popup.setOnSortListener(handed::add);
            options(popup)[type - 1].performClick();
        }
        // Tapping option 3, the one already checked, hands nothing on.
        assertEquals("[1, 2, 4, 5]", handed.toString());
    }

    static OptionView[] options(SortPopup popup) {
        // The order must follow types 1 to 5, since index i stands for type i + 1.
        return new OptionView[] {popup.recommendOption, popup.scoreDescOption, popup.scoreAscOption,
                popup.priceDescOption, popup.priceAscOption};
    }
}
