/*
 * Switches the cloth list to kid styles when the kid tab is tapped. It checks only the kid tab and
 * fills a fresh ClothAdapter with the positions 0 to n-1 of CertConstants.kidClothNames. A pick
 * stores that name as clothKey and re-renders, reusing any cached server result for that style.
 */
package app.cynerex.ui;

import android.view.View;

import app.photo.CertConstants;
import app.ui.beauty.ClothAdapter;
import app.ui.beauty.IndexSelectListener;

import java.util.ArrayList;

public class KidClickListener implements View.OnClickListener {
    public final EditCertFragment fragment;

    public KidClickListener(EditCertFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.boyTab.setChecked(false);
        fragment.binding.girlTab.setChecked(false);
        fragment.binding.youngTab.setChecked(true);
        // Building a new adapter on each tap means no earlier selection carries over.
        ClothAdapter adapter = new ClothAdapter();
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < CertConstants.kidClothNames.size(); i++) {
            list.add(i);
        }
        adapter.setNewData(list);
        adapter.gender = "KID";
        adapter.listener = new IndexSelectListener() {
            @Override
            public void select(int position) {
                fragment.params.clothKey =  CertConstants.kidClothNames.get(position);
                fragment.startProcess();
            }
        };
        fragment.binding.clothRecycler.setAdapter(adapter);
    }
}
