package com.lanvevia.globalization;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for the larger program's texts: reads them from the UTF-8 file strings.properties.
 *
 */
public class I18n {

    private static final I18n strings = new I18n("strings.properties");

    private final Properties texts = new Properties();

    private I18n(String resource) {
        try (Reader reader = new InputStreamReader(
                I18n.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            texts.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static I18n getStrings() {
        return strings;
    }

    public String text(String key) {
        return texts.getProperty(key);
    }
}
