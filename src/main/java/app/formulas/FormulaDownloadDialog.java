/*
 * Progress dialog that downloads one zip of formula images from Firebase Storage into a temporary
 * file and unpacks it into the app's files/images folder. show() sets up a horizontal,
 * non-cancelable bar and starts the download before showing itself. The task's listeners then
 * update the bar, dismiss the dialog once extraction succeeds, or put the error text into the
 * dialog message.
 */
package app.formulas;

import android.app.ProgressDialog;
import android.content.Context;

import app.util3.ZipUtils;
import app.codec.NumberCodec;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.solriria.calc.casio.retro.R;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.BufferOverflowException;

public class FormulaDownloadDialog extends ProgressDialog {
    
    private String message;
    private static final String EMPTY_TAG = "";
    public BufferOverflowException overflowError;
    
    public FormulaDownloadDialog(Context context) {
        super(context);
    }
    
    /**
     * Copy downloaded images. Images will be saved in app internal data directory
     *
     * @param zipFile images file
     * @throws java.io.IOException
     */
    private void copyToImages(File zipFile) throws IOException {
        // Unpacks into getFilesDir()/images, the same folder ImageLoader checks for cached images,
        // so extracted files are found there without another download.
        ZipUtils.unzip(zipFile, new File(getContext().getFilesDir(), "images"));
    }
    
    private void downloadFormulas() throws IOException {
        // Uses ImageLoader's bucket and folder constants, so this bulk download and the per-image
        // loads read the same remote location.
        StorageReference storageReference = FirebaseStorage.getInstance(ImageLoader.remoteRoot)
                .getReference()
                .child(ImageLoader.remoteDir)
                .child(NumberCodec.decodeKeyed(""));
        // The temp file is created before any network call; an IOException here propagates to
        // show(), which prints it and shows it as the message.
        final File zipFile = File.createTempFile("tmp", ".zip");
        storageReference.getFile(zipFile).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                if (!task.isSuccessful()) {
                    return; // the failure listener shows why
                }
                //download finished, extract images
                try {
                    copyToImages(zipFile);
                    // Dismisses only after extraction succeeds; if unzipping throws, the dialog
                    // stays open showing the error text.
                    dismiss();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    setMessage(exception.getLocalizedMessage());
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Removes the partly written temp file before showing the failure text.
                zipFile.delete();
                setMessage(e.getLocalizedMessage());
            }
        }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                //update progress
                float progress = taskSnapshot.getBytesTransferred();
                if (progress >= 0) {
                    float total = taskSnapshot.getTotalByteCount();
                    // Downloaded bytes map to 0–90 of the max of 100, e.g. 5 MB of 10 MB gives 0.5
                    // × 90 = 45. Float division means a zero total gives NaN or infinity rather
                    // than throwing.
                    setProgress((int) (progress / total * 90));
                }
            }
        });
    }
    
    protected UnsupportedEncodingException encodingError() {
        return null;
    }
    
    protected NoSuchMethodError missingMethodError() {
        return null;
    }
    
    public SecurityException securityError() {
        return null;
    }
    
    @Override
    public void show() {
        setTitle(R.string.download_all_formulas);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setMax(100);
        // With back-press and outside touches ignored, the dialog closes only through dismiss() in
        // the completion listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        try {
            // Only starts the asynchronous download and returns at once; the listeners run later,
            // on the main thread, because they are registered without an executor.
            downloadFormulas();
        } catch (Exception e) {
            e.printStackTrace();
            setMessage(e.getLocalizedMessage());
        }
        
        super.show();
    }
}
