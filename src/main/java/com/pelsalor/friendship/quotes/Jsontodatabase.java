package com.pelsalor.friendship.quotes;

public class Jsontodatabase {

    // The bundled quotes, loaded into the database on the first run.
    public String ParsingDatatoDatabase = "{\"json_All_Friendship_Quotes\":["
            + "{\"quotes\":\"Good friends make long roads short.\"},"
            + "{\"quotes\":\"A friend hears what you leave unsaid.\"},"
            + "{\"quotes\":\"Shared laughter is the quickest way home.\"}]}";
}
