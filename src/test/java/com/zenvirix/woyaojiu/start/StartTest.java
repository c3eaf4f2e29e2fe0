package com.zenvirix.woyaojiu.start;

import static org.junit.Assert.assertTrue;

import com.zenvirix.woyaojiu.AppTest;
import com.zenvirix.woyaojiu.MainActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void splashLeadsToMainWithHomeLoaded() {
        MainActivity main = launch();
        waitFor("home content", () -> textOf(main).length() > 20);
        System.out.println(textOf(main));
    }
}
