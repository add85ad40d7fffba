package app.results;

import app.flow.state.HttpClient;

import Uo.j_2;

public interface ResultCallback {
   /**
    * Single abstract method, so a lambda can implement it.
    */
   void onResult(HttpClient client, j_2 result);
}
