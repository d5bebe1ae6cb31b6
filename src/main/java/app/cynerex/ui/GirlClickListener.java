/*
 * Switches the cloth list to girl styles when the girl tab is tapped. It checks only the girl tab
 * and fills a fresh ClothAdapter with the positions 0 to n-1 of CertConstants.girlClothNames. A
 * pick stores that name as clothKey and re-renders, reusing any cached server result for that
 * style.
 */
package app.cynerex.ui;

import android.view.View;

import app.photo.CertConstants;
import app.ui.beauty.ClothAdapter;
import app.ui.beauty.IndexSelectListener;

import java.util.ArrayList;

public class GirlClickListener implements View.OnClickListener{
    public final EditCertFragment fragment;

    public GirlClickListener(EditCertFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.boyTab.setChecked(false);
        fragment.binding.girlTab.setChecked(true);
        fragment.binding.youngTab.setChecked(false);
        // Building a new adapter on each tap means no earlier selection carries over.
        ClothAdapter adapter = new ClothAdapter();
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < CertConstants.girlClothNames.size(); i++) {
            list.add(i);
        }
        adapter.setNewData(list);
        adapter.gender = "GIRL";
        adapter.listener = new IndexSelectListener() {
            @Override
            public void select(int position) {
                fragment.params.clothKey = CertConstants.girlClothNames.get(position);
                fragment.startProcess();
            }
        };
        fragment.binding.clothRecycler.setAdapter(adapter);
    }
}
