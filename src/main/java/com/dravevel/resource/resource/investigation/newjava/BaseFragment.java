/*
 * Fixes the order in which subclasses set up. Arguments or saved state are read in onCreate
 * through initVariables, and the view returned by initViews becomes the fragment's view. initData
 * runs only after that view exists, so loading can rely on whatever initViews prepared.
 * setDefaultFragmentTitle is an empty hook that subclasses may override.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：onCreate 读取参数，onCreateView 创建界面，界面创建后加载数据
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the fragment is being recreated, so
        // implementations must accept null.
        initVariables(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Whatever initViews returns becomes the fragment's root view; if it returns null there is
        // no view and onViewCreated is not called.
        return initViews(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here rather than in onCreateView so the view is fully created before data loading
        // starts.
        initData();
    }

    //读取参数
    public abstract void initVariables(@Nullable Bundle savedInstanceState);

    //创建界面
    protected abstract View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    //页面标题
    protected void setDefaultFragmentTitle(String title) {
    }

    //加载数据
    protected abstract void initData();
}
