/*
 * Declares a Dagger component that takes all of its bindings from AppComponent and injects them
 * into the activities and fragments listed below. Dagger generates the implementation at compile
 * time. A caller builds it with an AppComponent instance, then calls the matching inject method
 * from each screen, which fills that object's @Inject members and returns the same object. Only
 * what AppComponent exposes through provision methods can be injected here, so a new dependency
 * has to be exposed there first.
 */
package com.fenvora.qynovels.component;

import com.fenvora.qynovels.ui.bookstack.activity.ClassifyHumanActivity;
import com.fenvora.qynovels.ui.bookstack.activity.TopRankActivity;
import com.fenvora.qynovels.ui.bookstack.fragment.BookStackFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.EndBookFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.FemaleFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.HomeTopRankFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.HomeTypeHumanFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.MaleFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.NewBookFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.SelectFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.SoftReadFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.TopRankFragment;
import com.fenvora.qynovels.ui.category.activity.BookCategoryListActivity;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryChildFragment;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryFragment;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryNewFragment;
import com.fenvora.qynovels.ui.mine.fragment.MyFragment;
import com.fenvora.qynovels.ui.read.fragment.BookDetailFragment;
import com.fenvora.qynovels.ui.read.fragment.DirectoryListFragment;
import com.fenvora.qynovels.ui.read.fragment.MarkListFragment;
import com.fenvora.qynovels.ui.welfare.activity.WelfareActivity;

import dagger.Component;

/**
 * As a dependent component with no modules of its own, it must get every object these screens ask
 * for from an AppComponent provision method. If one is missing, the build fails at compile time
 * instead of at run time.
 */
@Component(dependencies = AppComponent.class)
public interface FindComponent {
    ClassifyHumanActivity inject(ClassifyHumanActivity activity);

    TopRankActivity inject(TopRankActivity activity);

    BookStackFragment inject(BookStackFragment fragment);

    EndBookFragment inject(EndBookFragment fragment);

    FemaleFragment inject(FemaleFragment fragment);

    HomeTopRankFragment inject(HomeTopRankFragment fragment);

    HomeTypeHumanFragment inject(HomeTypeHumanFragment fragment);

    MaleFragment inject(MaleFragment fragment);

    NewBookFragment inject(NewBookFragment fragment);

    SelectFragment inject(SelectFragment fragment);

    SoftReadFragment inject(SoftReadFragment fragment);

    TopRankFragment inject(TopRankFragment fragment);

    BookCategoryListActivity inject(BookCategoryListActivity activity);

    BookCategoryChildFragment inject(BookCategoryChildFragment fragment);

    BookCategoryFragment inject(BookCategoryFragment fragment);

    BookCategoryNewFragment inject(BookCategoryNewFragment fragment);

    MyFragment inject(MyFragment fragment);

    BookDetailFragment inject(BookDetailFragment fragment);

    DirectoryListFragment inject(DirectoryListFragment fragment);

    MarkListFragment inject(MarkListFragment fragment);

    WelfareActivity inject(WelfareActivity activity);
}
