/*
 * Shows the names in the formulas string array as a plain list; tapping a row starts
 * ElectricalFormulaDetailPage and passes that row's text as the "Type" extra.
 */
package com.elviro.electricalengireeing;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the formulas; a tap opens ElectricalFormulaDetailPage with the formula's name as "Type".
 */
public class ElectricalFormula extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rows come straight from the array resource, so their order and count follow that
        // array.
        setListAdapter(ArrayAdapter.createFromResource(this, R.array.formulas,
                android.R.layout.simple_list_item_1));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent in = new Intent(ElectricalFormula.this, ElectricalFormulaDetailPage.class);
        // The extra carries the row's text rather than its position.
        in.putExtra("Type", l.getItemAtPosition(position).toString());
        startActivity(in);
    }
}
