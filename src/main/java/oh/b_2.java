/*
 * Declares six no-argument void methods: onCreate and five single-letter ones.
 */
package oh;

public interface b_2 {
  void a();

  void b();

  void c();

  void d();

  void e();

  void onCreate();
}
