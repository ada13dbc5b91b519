/*
 * Shows a formula's images in a FormulaViewHolder and caches downloaded files under
 * getFilesDir()/images. bindImages decodes each of the block's texts into a png file name, and
 * loadInto sends each name down a localized or a default lookup. Each lookup uses the cached file
 * when it exists and is not empty, and otherwise downloads it from Firebase Storage, using bucket
 * remoteRoot and folder remoteDir. The resulting file goes to a CalcHost consumer that draws it
 * with Picasso. A failed localized load falls back to the default name, and a failed default load
 * is passed to the caller's OnFailureListener.
 */
package app.formulas;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.calc.keymenu.CalcHost;
import app.model2.TextBlock;
import app.viewholder.FormulaViewHolder;
import app.codec.NumberCodec;

import com.soltavik.common.debug.DebugLog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.solriria.calc.casio.retro.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

class ImageLoader {
    private static final String TAG = "ImageLoader";
    /**
     * Bucket and folder names are computed once when the class loads; FormulaDownloadDialog reads
     * the same two constants.
     */
    static final String remoteRoot = NumberCodec.decodeKeyed("");
    static final String remoteDir = NumberCodec.decodeKeyed("");
    protected InputStream inputStream;
    private Context context;

    ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Load image into a image view. the view shows progress when loads image from internet
     *
     * @param progressBar     progress bar for loading image
     * @param imageView       image view to show image
     * @param name            name of image file
     * @param failureListener invoke when load failed
     */
    private void loadInto(final ProgressBar progressBar, final ImageView imageView, final String name, final OnFailureListener failureListener) {
        // Clears the image first, so a recycled holder does not show the previous row's image
        // while this one loads.
        imageView.setImageDrawable(null);
        // Both lookup paths share this consumer; it shows the bar while Picasso decodes the file
        // and hides it on success or error, and Picasso shows the error drawable on failure.
        final CalcHost<File> consumer = new CalcHost<File>() {
            @Override
            public void accept(File imageFile) {
                try {
                    progressBar.setVisibility(View.VISIBLE);//show progressbar
                    Picasso.get()
                            .load(imageFile)
                            .error(R.drawable.round_error_24)
                            .into(imageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);//hide progressbar
                                }

                                @Override
                                public void onError(Exception e) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Only names ending in "en.png" get a language-specific lookup; all others go straight to
        // the default path.
        if (name.endsWith("en.png")) {
            loadLocalized(progressBar, name, consumer, failureListener);
        } else {
            loadDefault(progressBar, name, consumer, failureListener);
        }
    }

    private void loadLocalized(final ProgressBar bar, final String name, final CalcHost<File> callback, final OnFailureListener failureListener) {
        // Drops the last six characters ("en.png") and appends the device language, e.g.
        // "area_en.png" with language "fr" becomes "area_fr.png"; with English as the device
        // language the name does not change.
        final String localeName = name.substring(0, name.length() - 6) + Locale.getDefault().getLanguage() + ".png";
        if (DebugLog.DEBUG) DebugLog.log(TAG, "localeName = " + localeName);

        final File localeFile = new File(context.getFilesDir(), "images/" + localeName);
        // A zero-length file is not treated as cached, so it triggers a new download.
        if (localeFile.exists() && localeFile.length() > 0) {
            bar.setVisibility(View.GONE);
            callback.accept(localeFile);
        } else { //download localized image
            StorageReference storageRef = FirebaseStorage.getInstance(remoteRoot).getReference();
            storageRef.child(remoteDir).child(localeName).getFile(localeFile)
                    .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                            // Only a successful task hands over the file; failures are left to the
                            // failure listener below.
                            if (task.isSuccessful()) {
                                callback.accept(localeFile);
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Deletes the partial file so the cache check will not pick it up later, then
                    // retries with the original English name.
                    localeFile.delete();
                    if (DebugLog.DEBUG) {
                        DebugLog.log(TAG, "onFailure: e", e);
                    }
                    if (DebugLog.DEBUG) {
                        DebugLog.log(TAG, "onFailure: Load locale failed");
                    }
                    //try load english image file
                    loadDefault(bar, name, callback, failureListener);
                }
            });
        }
    }

    private void loadDefault(final ProgressBar bar, final String name, final CalcHost<File> callback, final OnFailureListener failureListener) {
        StorageReference storageRef = FirebaseStorage.getInstance(remoteRoot).getReference();
        final File localeFile = new File(context.getFilesDir(), "images/" + name);
        // Uses the same cache rule as the localized path: the file must exist and be non-empty.
        if (localeFile.exists() && localeFile.length() > 0) {
            bar.setVisibility(View.GONE);
            callback.accept(localeFile);
        } else {
            bar.setVisibility(View.VISIBLE);//show progress bar
            // Creates the images folder before the download writes into it; the result of mkdirs
            // is not checked.
            localeFile.getParentFile().mkdirs();//create parent folder
            storageRef.child(remoteDir).child(name).getFile(localeFile)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            callback.accept(localeFile);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                    // Deletes the partial file before reporting, so a later bind downloads it
                    // again.
                    localeFile.delete();
                    failureListener.onFailure(e);
                }
            });
        }
    }

    public Runtime runtime() {
        return null;
    }

    void bindImages(final FormulaViewHolder holder, TextBlock data) {
        ArrayList<String> localNames = toLocalNames(data.getTexts());
        // With no texts, the holder is left untouched.
        if (!localNames.isEmpty()) {
            //load first image
            loadInto(holder.progressBar, holder.image, localNames.get(0), new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    holder.error.setVisibility(View.VISIBLE);
                    holder.error.setText(e.getLocalizedMessage());
                    holder.progressBar.setVisibility(View.GONE);
                }
            });

            // Exactly two names shows the second image area; one name, or three or more, hides it,
            // and names after the second are never loaded.
            if (localNames.size() == 2) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                loadInto(holder.progressBarSecondary, holder.imageSecondary, localNames.get(1), new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        holder.errorSecondary.setVisibility(View.VISIBLE);
                        holder.errorSecondary.setText(e.getLocalizedMessage());
                        holder.progressBarSecondary.setVisibility(View.GONE);
                    }
                });
            } else {
                holder.imageContainer.setVisibility(View.GONE);
            }
        }
    }

    private ArrayList<String> toLocalNames(ArrayList<String> texts) {
        ArrayList<String> decodeName = new ArrayList<>();
        for (String text : texts) {
            // Decodes the part before the first ".png" and appends ".png" again; a text without
            // ".png" gives index -1 and substring throws StringIndexOutOfBoundsException.
            decodeName.add(NumberCodec.decode(text.substring(0, text.indexOf(".png"))) + ".png");
        }
        return decodeName;
    }

    public ArrayStoreException storeError() {
        return null;
    }
}
