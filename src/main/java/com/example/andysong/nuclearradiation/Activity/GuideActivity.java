/*
 * Shows the product manual PDF, downloaded from the server. initview creates a RemotePDFViewPager
 * with this activity as its download listener. onSuccess hides the progress bar, builds a
 * PDFPagerAdapter for the downloaded file and places the pager into the root layout, while
 * onFailure only shows a toast.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Url;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * 使用指南界面
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener, DownloadFile.Listener {
    private ImageView imageView;
    private PDFPagerAdapter adapter;
    /**
     * Falls back to a fixed host when Url.server is null. The value is computed once, when the
     * activity object is built.
     */
    private String url = (Url.server == null ? "http://203.0.113.10:7003/" : Url.server) + "file/doc/ProductManual.pdf";
    private ProgressBar useguidePbBar;
    private RelativeLayout useguideReRemotePdfRoot;
    private RemotePDFViewPager remotePDFViewPager;

    @Override
    protected void initdata() {
        imageView.setOnClickListener(this);

    }

    @Override
    protected void initview() {
        imageView = findViewById(R.id.image_back);
        useguidePbBar = findViewById(R.id.useguide_pb_bar);
        useguideReRemotePdfRoot = findViewById(R.id.useguide_re_remote_pdf_root);
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        // The pager is created in code, not inflated, so it gets its resource id here.
        remotePDFViewPager.setId(R.id.useguide_viewpager_pdf);
    }

    @Override
    protected int view() {
        return R.layout.activity_guide;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                // Back starts MainActivity explicitly before finishing this screen.
                ActivityUtils.startActivity(MainActivity.class);
                this.finish();
                break;
        }
    }




    @Override
    public void onSuccess(String url, String destinationPath) {
        useguidePbBar.setVisibility(View.GONE);
        // The adapter receives only the file name taken from the URL, not destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(this, "数据加载错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    private void updateLayout() {
        // Removes whatever the root holds and adds the pager at full width.
        useguideReRemotePdfRoot.removeAllViewsInLayout();
        useguideReRemotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
