/*
 * Holds one language entry: a display name, a selected flag and a code; the list adapter shows the
 * name and saves the code when the entry is picked.
 */
package com.veldara.model;

public class LanguageData {
    public String LanguageName;
    public boolean Languageset;
    public String Language_code;

    public LanguageData(String LanguageName, boolean isSet, String Language_CODE) {
        this.LanguageName = LanguageName;
        this.Languageset = isSet;
        this.Language_code = Language_CODE;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public boolean getLanguageSet() {
        return Languageset;
    }

    public String getLanguageCode() {
        return Language_code;
    }


}
