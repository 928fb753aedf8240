/*
 * Checks that the formula list has five rows and that tapping each row starts
 * ElectricalFormulaDetailPage with the row's name as "Type". Each started intent then opens a new
 * detail page, which should show that name as its header, the matching image and a visible ad
 * banner.
 */
package com.elviro.electricalengireeing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElectricalFormulaTest {

    @Test
    public void eachFormulaOpensItsDetailPage() {
        String[] names = {"Electrical Power", "Electrical Work", "Electrical Resistance",
                "Electrical Current", "Electrical Charge"};
        int[] images = {R.drawable.power, R.drawable.work, R.drawable.resistance, R.drawable.current,
                R.drawable.charge};
        ElectricalFormula list = Robolectric.setupActivity(ElectricalFormula.class);
        ListView listView = list.getListView();
        assertEquals(names.length, listView.getCount());
        for (int i = 0; i < names.length; i++) {
            // A null view is enough here, since onListItemClick reads the name through the
            // ListView at the position.
            listView.performItemClick(null, i, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent detail = shadowOf(list).getNextStartedActivity();
            assertEquals(ElectricalFormulaDetailPage.class.getName(), detail.getComponent().getClassName());
            assertEquals(names[i], detail.getStringExtra("Type"));

            ElectricalFormulaDetailPage page =
                    Robolectric.buildActivity(ElectricalFormulaDetailPage.class, detail).setup().get();
            assertEquals(names[i], ((TextView) page.findViewById(R.id.txtHeader)).getText().toString());
            // getCreatedFromResId gives the drawable resource the background was loaded from, so
            // it is compared with the image at the same index.
            assertEquals(images[i], shadowOf(page.image.getBackground()).getCreatedFromResId());
            assertEquals(View.VISIBLE, page.findViewById(R.id.ad).getVisibility());
        }
    }
}
