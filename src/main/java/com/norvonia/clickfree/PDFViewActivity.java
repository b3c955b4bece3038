/*
 * Displays a PDF whose path arrives in the launching intent's "path" extra, and lets the user
 * share that same file through a chooser or leave by the back or home buttons. The File field set
 * in onCreate is what the share handler reads later, so sharing depends on the extra having been
 * present.
 */
package com.norvonia.clickfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.norvonia.clickfree.util.Util;
import com.pdfview.PDFView;

import java.io.File;

public class PDFViewActivity extends AppCompatActivity {

    ImageView btnBack,btnShare;
    TextView toolbar_title;
    PDFView pdf_view;
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_scan);
        btnBack=findViewById(R.id.btnBack);
        btnShare=findViewById(R.id.btnShare);
        toolbar_title =findViewById(R.id.toolbar_title );
        pdf_view = findViewById(R.id.pdf_view);
        Bundle iBundle = getIntent().getExtras();

        // Extras are optional; without them no PDF is loaded and file is left unset.
        if (iBundle != null) {
            String path = iBundle.getString("path", "");
            file = new File(path);
            pdf_view.fromFile(file).show();
        }

        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.isHome=true;
                finish();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri path;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    path= FileProvider.getUriForFile(PDFViewActivity.this, getPackageName() + ".provider", file);
                }else {
                    path= Uri.fromFile(file);
                }
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // The MIME type lets the chooser list only apps that accept PDFs.
                sharingIntent.setType("application/pdf");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, path);
                startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

}
