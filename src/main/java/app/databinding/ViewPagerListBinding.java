/*
 * Abstract base for a layout with a pager: subclasses pass the ViewPager to the constructor and
 * get a text string and an items list, which they update through setItems.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public abstract class ViewPagerListBinding extends androidx.databinding.ViewDataBinding {

    public String text;
    abstract public void setItems(ArrayList items);
    public ArrayList items;

    public final ViewPager viewPager;
    public ViewPagerListBinding(Object _bindingComponent, View _root, ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
		this.viewPager = viewPager;
    }
}
