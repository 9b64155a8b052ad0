package legend.ofkorra.newnewapps;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class TelaActivity extends Activity {
    private InterstitialAd interstitial;
    RelativeLayout layout;
    /*All needed variables*/
    WallpaperManager myWallpaperManager;
    Resources res;
    int id;
    /**
     * Index of the shown image, always kept in 1..43 so "w"+cont names a drawable; starts at 1 to
     * match the w1 background set in onCreate.
     */
    int cont = 1;
    /**
     * Set once the interstitial appears, so it shows at most once per activity instance; until it
     * has loaded, each navigation tap checks again.
     */
    boolean mostrado = false;

    @Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    /*Esconde o descritor e a barra superior*/
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must follow requestWindowFeature, because window features cannot be requested after
        // content is set.
        setContentView(R.layout.activity_tela);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest2);

        //Carrega a publicidade
        AdView adView = this.findViewById(R.id.bannerAdT);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    
        //Ajusta a imagem de fundo do layout
        layout = findViewById(R.id.relative);
        layout.setBackgroundResource(R.drawable.w1);

        //Instancia o gerenciador de papel de parede
        myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
	    
        //Instancia a classe resources para adquirir imagens dos drawables
        res = getResources();

    }
    @Override
    //Método padrão para gerar o menu (não utilizado)
    public boolean onCreateOptionsMenu(Menu menu) {
	return true;
    }
    //Define a imagem atual como papel de parede
    public void ok(View view){
	//Pega o identificador (id) da imagem atual
	int id = res.getIdentifier("w"+cont, "drawable", getApplicationContext().getPackageName());
	//Cria um bitmap para manipução
	Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), id);
	//Utilizado para redimensionar a imagem conforme a tela do dispositivo
	Display display = getWindowManager().getDefaultDisplay();
	// Scaled to the exact display size without keeping aspect ratio, so a 1000x1000 image on a
	// 1080x1920 screen becomes 1080x1920.
	Bitmap bitmapResized = Bitmap.createScaledBitmap(myBitmap, display.getWidth(), display.getHeight(), true);

	try {
	    //Tenta definir a imagem como wallpaper
	    myWallpaperManager.setBitmap(bitmapResized);
	} catch (IOException e) {
	    e.printStackTrace();
	    Toast.makeText(getApplicationContext(), "Wallpaper not changed!", Toast.LENGTH_SHORT).show();
	    return;
	}
	Context context = getApplicationContext();
	CharSequence text = "Wallpaper changed!";
	int duration = Toast.LENGTH_SHORT;

	Toast toast = Toast.makeText(context, text, duration);
	toast.show();
    }

    //Método para navegar pra próxima imagem
    public void next(View view){
        if (!mostrado && interstitial.isLoaded()) {
            interstitial.show();
            mostrado = true;
        }
    	// Wraps forward: from 43 cont becomes 44 and is reset to 1.
    	cont++;
	//Caso seja a ultima imagem da lista redefine o contador
	if(cont == 44){
	    cont = 1;
	}
	int id = res.getIdentifier("w"+cont, "drawable", getApplicationContext().getPackageName());
	layout.setBackgroundResource(id);
    }
    
    //Método para navegar p imagem anterior
    public void prev(View view){
        if (!mostrado && interstitial.isLoaded()) {
            interstitial.show();
            mostrado = true;
        }
    	// Wraps backward: from 1 cont becomes 0 and is reset to 43. Both limits must change
    	// together with next().
    	cont--;
    	//Caso seja a primeira imagem da lista redefine o contador
    	if(cont == 0){
    	    cont = 43;
    	}
    	id = res.getIdentifier("w"+cont, "drawable", getApplicationContext().getPackageName());
    	layout.setBackgroundResource(id);
    }
}
