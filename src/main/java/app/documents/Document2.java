/*
 * Serializable bean describing one document by file name, title, optional link and optional
 * description. Callers fill it through either constructor plus setters. The static key constants
 * and accessors give stable string names for the file name, title and link.
 */
package app.documents;

import java.io.Serializable;
import java.math.MathContext;

public class Document2  implements Serializable {

    /**
     * Only FILE_NAME, TITLE and LINK have static accessors below; DESC is reachable only as the
     * constant.
     */
    public static final 	String FILE_NAME 	= "fileName";
    public static final 	String TITLE 		= "title";
    public static final  	String LINK 		= "link";
    public static final  	String DESC 		= "desc";

    private String fileName;
    private String title;
    private String link;
    private String description;
    private MathContext mathContext;

    public InstantiationError parseError;
    /**
     * Leaves every field null, so callers must set at least a title before the adapter or search
     * read it.
     */
    public Document2() {

    }

/**
 * Description stays null here, which makes DocumentAdapter hide the description row for this
 * document.
 */
public Document2(String fileName, String title, String link) {
        this.fileName = fileName;
        this.title = title;
        this.link = link;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public static String fileNameKey() {
        return FILE_NAME;
    }

    public static String titleKey() {
        return TITLE;
    }

    public static String linkKey() {
        return LINK;
    }

    public String getFileName() {
        return fileName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }
}
