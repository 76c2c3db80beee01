/*
 * Shows a paged article list under three tabs, with pull-to-refresh and load-more. The current tab
 * is kept in type (0, 1 or 2) and the page in num. Selecting a tab or refreshing resets num to 1,
 * and loading more increments it. Each request asks the presenter for that type and page, with "5"
 * as the third argument. The presenter answers through the GetArticeAllView methods: a page-1
 * result replaces the list, a later page is appended, and a failure hands back the page number so
 * that page is asked for again next time.
 */
package com.example.andysong.nuclearradiation.Frgment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.andysong.nuclearradiation.Activity.DetailsActivity;
import com.example.andysong.nuclearradiation.Activity.LoginActivity;
import com.example.andysong.nuclearradiation.Entity.ArticleAll;
import com.example.andysong.nuclearradiation.Persenter.PersenterImp.GetArticeAlLPerImp;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.GetArticeAlLPer;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Code;
import com.example.andysong.nuclearradiation.View.GetArticeAllView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

public class InformationFragment extends Fragment implements GetArticeAllView {
    /**
     * One shared instance, created on the first call and returned on every later one.
     */
    private static InformationFragment informationFragment;
    private TabLayout tabLayout;
    private RecyclerView infomation_recy;
    private BaseQuickAdapter baseQuickAdapter;
    private View view;
    private int type = 0;
    private GetArticeAlLPer per;
    private static ArticleAll articleAll;
    /**
     * Set in onAttach and used for the list's layout manager.
     */
    private Context mcontext;
    private RefreshLayout refreshLayout;
    /**
     * Page number of the most recent request; 1 means the list is being filled from the start.
     */
    private int num = 1;


    public static InformationFragment getInstance() {
        if (informationFragment == null) {
            informationFragment = new InformationFragment();
        }
        return informationFragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mcontext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        per = new GetArticeAlLPerImp(this);
        // A recreated view selects the first tab again, so its first page is asked for.
        type = 0;
        num = 1;
        per.InfoPer(String.valueOf(type), String.valueOf(num), "5");
        // The request is already sent, but its callbacks use refreshLayout and baseQuickAdapter,
        // which initview and initdata set here.
        initview();
        initdata();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                num = 1;
                per.InfoPer(String.valueOf(type), String.valueOf(num), "5");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before asking, e.g. from page 2 to 3; an error or network
                // failure steps it back.
                ++num;
                per.InfoPer(String.valueOf(type), String.valueOf(num), "5");
            }
        });
    }

    private void initdata() {
        // Tabs are added before the listener is attached, so the automatic selection of the first
        // tab sends no request; onViewCreated asks for that page instead.
        tabLayout.addTab(tabLayout.newTab().setText("往期"));
        tabLayout.addTab(tabLayout.newTab().setText("热门"));
        tabLayout.addTab(tabLayout.newTab().setText("最新"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tab position maps to type: 0, 1, or 2 for any later tab. Each switch starts
                // again at page 1, so the answer replaces the list.
                if (tab.getPosition() == 0) {
                    type = 0;
                    num = 1;
                    per.InfoPer(String.valueOf(type), String.valueOf(num), "5");
                } else if (tab.getPosition() == 1) {
                    type = 1;
                    num = 1;
                    per.InfoPer(String.valueOf(type), String.valueOf(num), "5");
                } else {
                    type = 2;
                    num = 1;
                    per.InfoPer(String.valueOf(type), String.valueOf(num), "5");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected sends no request.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        infomation_recy.setLayoutManager(new LinearLayoutManager(mcontext));
        baseQuickAdapter = new BaseQuickAdapter<ArticleAll.Lists, BaseViewHolder>(R.layout.infomation_recy) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ArticleAll.Lists articeAll) {
                ImageView imageView = baseViewHolder.itemView.findViewById(R.id.infomation_recy_imageicon);
                baseViewHolder.setText(R.id.infomation_recy_texttitle, articeAll.getTitle());
                if (!TextUtils.isEmpty(articeAll.getCoverPictureLink())) {
                    Glide.with(mContext).load(articeAll.getCoverPictureLink()).into(imageView);
                }
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DetailsActivity.class);
                        intent.putExtra("Title", articeAll.getTitle());
                        intent.putExtra("Content", articeAll.getContent());
                        startActivity(intent);

                    }
                });
            }
        };
        infomation_recy.setAdapter(baseQuickAdapter);
    }

    private void initview() {
        tabLayout = view.findViewById(R.id.infomation_tablayout);
        infomation_recy = view.findViewById(R.id.infomation_recy);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    public void GetArticeAllSucess(ArticleAll articleAll) {
        // Both indicators are closed after a 1000 ms delay, whichever one started the request.
        refreshLayout.finishRefresh(1000);
        refreshLayout.finishLoadMore(1000);
        if (num == 1) {
            baseQuickAdapter.setNewData(articleAll.getData().getList());
        } else {
            // A null or empty later page leaves the list as it is.
            if (articleAll.getData().getList() != null && articleAll.getData().getList().size() != 0) {
                baseQuickAdapter.addData(articleAll.getData().getList());
            }
        }
    }

    @Override
    public void GetArticeAllError(String errorcode) {
        refreshLayout.finishRefresh(1000);
        refreshLayout.finishLoadMore(1000);
        // A failed load-more leaves its page to be asked for again.
        if (num > 1) {
            num--;
        }
        // When the mapped message is the login prompt, LoginActivity is opened and the host
        // activity is finished. Other errors show nothing.
        if (Code.returnvalue(errorcode).equals("请先登陆")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public void netWorkError(String netcode) {
        // Network failures close the indicators, give back a load-more's page and are reported to
        // analytics. Nothing is shown to the user.
        refreshLayout.finishRefresh(1000);
        refreshLayout.finishLoadMore(1000);
        if (num > 1) {
            num--;
        }
        MobclickAgent.onEvent(getContext(), "Exception", netcode);
    }
}
