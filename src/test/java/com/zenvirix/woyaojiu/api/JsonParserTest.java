/*
 * Pins down how JsonParser reads a response body: the code as an int, a top-level string, and a
 * string one level down that gets URL-decoded. Each reader also has a fallback for bad input, -1
 * for the code and an empty string for text, so for the inputs shown callers get neither null nor
 * an exception.
 */
package com.zenvirix.woyaojiu.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonParserTest {

    @Test
    public void codeIsReadAsTextThenAsNumber() {
        assertEquals(100, JsonParser.getCode("{\"code\":100}"));
        // The code may arrive as a quoted string, and "101" must still come back as the int 101.
        assertEquals(101, JsonParser.getCode("{\"code\":\"101\"}"));
    }

    @Test
    public void codeIsMinusOneForEmptyBrokenOrMissing() {
        // -1 covers four cases here: empty text, null, text that is not JSON, and JSON without a
        // code key.
        assertEquals(-1, JsonParser.getCode(""));
        assertEquals(-1, JsonParser.getCode(null));
        assertEquals(-1, JsonParser.getCode("<html>"));
        assertEquals(-1, JsonParser.getCode("{\"msg\":\"x\"}"));
    }

    @Test
    public void stringOrEmptyNeverGivesNull() {
        assertEquals("ok", JsonParser.getStringOrEmpty("{\"msg\":\"ok\"}", "msg"));
        assertEquals("", JsonParser.getStringOrEmpty("{\"msg\":\"ok\"}", "other"));
        assertEquals("", JsonParser.getStringOrEmpty("not json", "msg"));
        assertEquals("", JsonParser.getStringOrEmpty(null, "msg"));
    }

    @Test
    public void nestedStringReadsChildOrParentAndDecodes() {
        String body = "{\"result\":{\"img\":\"http%3A%2F%2Fh%2Fa.png\",\"n\":\"plain\"}}";
        assertEquals("http://h/a.png", JsonParser.getNestedString(body, "result", "img"));
        assertEquals("plain", JsonParser.getNestedString(body, "result", "n"));
        // With an empty child key, the parent's own string value is returned.
        assertEquals("text", JsonParser.getNestedString("{\"result\":\"text\"}", "result", ""));
        // A parent that lacks the child gives an empty string, not null.
        assertEquals("", JsonParser.getNestedString("{\"result\":{}}", "result", "img"));
    }
}
