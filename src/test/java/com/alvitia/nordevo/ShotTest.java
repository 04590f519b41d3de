package com.alvitia.nordevo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.alvitia.nordevo.graphic.NordeVo;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShotTest {
    @Test
    public void shot() throws Exception {
        Fixtures.reset();
        HttpServer server = Fixtures.startServer();
        Fixtures.saveStations("imperial", Fixtures.dover(), Fixtures.station("Boston", "America/New_York", 42.35, -71.05));
        MainActivity activity = Fixtures.launch().get();
        NordeVo clock = activity.findViewById(R.id.nordevo);
        RecyclerView list = activity.findViewById(R.id.tideTimesView);
        Fixtures.idleUntil(() -> clock.getData() != null && list.getAdapter() != null);
        for (int i = 0; i < 20; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10);}
        View root = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/shot.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        server.stop(0);
    }
}
