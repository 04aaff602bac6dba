/*
 * Stand-in for the city picker module's CityPickerActivity (a sibling module not in this repository): the city
 * list belonged to that module and is not here, so the user types the city name; "确定" returns it as the
 * Serializable extra "city" (a City).
 */
package com.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.citypicker.model.City;

public class CityPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        final EditText input = new EditText(this);
        input.setHint("请输入城市名称");
        input.setSingleLine();
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = input.getText().toString().trim();
                if (name.isEmpty()) {
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("city", new City(name)));
                finish();
            }
        });
        root.addView(ok);
        setContentView(root);
    }
}
