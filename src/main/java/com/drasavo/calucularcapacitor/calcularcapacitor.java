package com.drasavo.calucularcapacitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

public class calcularcapacitor extends Activity{
	//Programa para transformar los valores de los capacitores
			//							En N
			//							Pico
			//							nanos
			//							micros
	//Banner Advertisement 
	   private IMAdView mIMAdView;
	   private IMAdRequest mAdRequest;
	
	private EditText editTxtNomenclatura;
	private ImageButton calcNomenclatura;
	
	private String nomen,nomenAB,nomenB,nomenC,nomenCF;
	private String picoF,nanoF,microF;
	private String formato;
	
		private int decimales,flag;
		private Float nano,micro;
	
	private EditText editTxtPico;
	private EditText editTxtNano;
	private EditText editTxtMicro;
	
	//ImageButton
	private ImageButton atrasElectronica;
	
	
	
	//Definicion para la nueva app 
 	 //Definicion y escritura para el cuadro nueva app 
   	   private String version="NewConf651";
   	   //Definicion de numeros de aplicaciones para bajar  + boton comprar 
   	   protected static int selection=0;
   	   // Declaraciones de elementos del menu de descarga
       private AlertDialog alert = null;
       //Descarga de mi aplicacion 
       private final CharSequence[] items = {"Google Play","SlideMe","Soc.io Mall","Samsung Apps","GetJar","Amazon App Store"};
      //Descarga de calc capacitor PRO
       private final CharSequence[] itemsCalcPRO = {"Google Play","Amazon App Store"};
	 
	@Override
	public void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.electronica);
	    // This must run before cargarConfiguracion and cargarNewApp. It clears their "already
	    // shown" flags the first time a new value of version is seen, so those dialogs reappear
	    // once.
	    nuevaVersion();
	    cargarConfiguracion();   //cuadro de bienvenida
	    cargarNewApp();			 //Cuadro del anuncio de la nueva app
	    
    	    // Banner Advertisement
    	    mIMAdView = (IMAdView)findViewById(R.id.imAdview);

    		// Setup a new instance of IMAdRequest to later attach to the IMAdView
    		mAdRequest = new IMAdRequest();
    		mIMAdView.setIMAdRequest(mAdRequest);
    		
	    
	    atrasElectronica = (ImageButton)findViewById(R.id.imBt_atrasElectronica);
		atrasElectronica.setOnClickListener( new View.OnClickListener() {
	    	public void onClick(View v) {
	    		cuadroSalida();
			}
		});
	  //Fin de boton atras
		
		
		
		//////Calculo de nomenclaturas
		editTxtNomenclatura = (EditText)findViewById(R.id.editTxt_nomenclatura);
		// This places the cursor after the third character, which requires the initial field text
		// to be at least three characters long.
		editTxtNomenclatura.setSelection(3);
			//Campos correspondientes al resultado 
				editTxtPico = (EditText)findViewById(R.id.editTxt_picos);
				editTxtNano = (EditText)findViewById(R.id.editTxt_nanos);
				editTxtMicro = (EditText)findViewById(R.id.editTxt_micros);
		
		//editTextNomenclatura -> escritura teclado
		editTxtNomenclatura.setOnKeyListener( new View.OnKeyListener() {
   			public boolean onKey(View v, int keyCode, KeyEvent event) {
   				// Returning true only for the Enter key-up consumes that event. Every other key
   				// returns false, so normal typing still reaches the EditText.
   				boolean flag;
   				
   				//If the event is a key-up event on the "enter" button
   	    		if((event.getAction() == KeyEvent.ACTION_UP)&&(keyCode == KeyEvent.KEYCODE_ENTER)){
   	    			//Ocultando el soft keyboard
   	    			android.view.inputmethod.InputMethodManager in2=(android.view.inputmethod.InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						in2.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS);
						//calcular pressed
   	    			calcularNomenclatura();
   	    			flag=true;
   	    		}else{flag=false;}
   				return flag;

				}
			});
		
		calcNomenclatura = (ImageButton)findViewById(R.id.imBt_nomenclatura);
		calcNomenclatura.setOnClickListener( new View.OnClickListener() {
	    	public void onClick(View v) {
	    		//Ocultando el soft keyboard
					android.view.inputmethod.InputMethodManager in2=(android.view.inputmethod.InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					in2.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS);
					//calcular pressed
					calcularNomenclatura();
	    		
			}
		});
	
	}
		
	/**
	 * Just passes through to the superclass. The layout is not reloaded here.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
	     super.onConfigurationChanged(newConfig);
		}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first press of Back is handled. A held key (repeat count > 0) falls through, so
	    // it does not stack exit dialogs.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
	    	cuadroSalida();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	
	
	   //Reinicia los cuadros guardados cuando cambia la version de configuracion
	   private void nuevaVersion(){
		   // Preferences are stored in a file named after version, so changing that string alone
		   // triggers a single reset of all dialog flags.
		   SharedPreferences configuracion0=getSharedPreferences(version,Context.MODE_PRIVATE);
			boolean msjNA=configuracion0.getBoolean("NewConfAlert",false);
			
			// The block runs once per version value, because NewConfAlert is set to true at the
			// end.
			if(!msjNA){
							//Leyendo si ha comprado la app
							SharedPreferences configuraciona=getSharedPreferences("BuyApp",Context.MODE_PRIVATE);
							boolean bAA=configuraciona.getBoolean("BuyAppAlert",false);
							//Si ha sido abierta
							if(bAA){
								SharedPreferences configuracion2=getSharedPreferences("BuyApp",Context.MODE_PRIVATE);
								SharedPreferences.Editor editor02=configuracion2.edit();
								editor02.putBoolean("BuyAppAlert", false);
								editor02.commit();
							}
							
							//Leyendo si ha sido el programa ya iniciado
							SharedPreferences configuraciona2=getSharedPreferences("FirstTime",Context.MODE_PRIVATE);
							boolean msj=configuraciona2.getBoolean("Mensaje",false);
							//Si ha sido abierta
							if(msj){
								SharedPreferences configuracion3=getSharedPreferences("FirstTime",Context.MODE_PRIVATE);
								SharedPreferences.Editor editor03=configuracion3.edit();
								editor03.putBoolean("Mensaje", false);
								editor03.commit();
							}
							//Leyendo si ha sido la app ya iniciada
							SharedPreferences configuraciona3=getSharedPreferences("NewApp",Context.MODE_PRIVATE);
							boolean msjNewApp=configuraciona3.getBoolean("NewAppAlert",false);
							//Si ha sido abierta
							if(msjNewApp){
								SharedPreferences configuracion4=getSharedPreferences("NewApp",Context.MODE_PRIVATE);
								SharedPreferences.Editor editor04=configuracion4.edit();
								editor04.putBoolean("NewAppAlert", false); //Regresando al estado normal
								editor04.commit();
							}
							
							//Guardando primera vez abierto
							SharedPreferences config0=getSharedPreferences(version,Context.MODE_PRIVATE);
							SharedPreferences.Editor editor0=config0.edit();//abriremos un Editor para rellenar la informacion
							editor0.putBoolean("NewConfAlert",true);//agregamos un boolean y asignamos su valor
							editor0.commit();//por ultimo guardamos los datos
			}
	   }
	//funcion para salir 
	private void cuadroSalida(){
		//Compra de la app 
		SharedPreferences configuracion3=getSharedPreferences("BuyApp",Context.MODE_PRIVATE);
		boolean msjBuy=configuracion3.getBoolean("BuyAppAlert",false);
		
		//Si no a sido abierta
		if(!msjBuy){
			//Aplicando el cuadro
			 cuadroBuyApp();
			}else{finish();}
		}
		private void cuadroBuyApp(){
			AlertDialog.Builder builder02 = new AlertDialog.Builder(this);
			// The dialog is not cancelable, so the only ways out are its three buttons. "Buy It!"
			// opens the store chooser without finishing the activity.
			builder02.setMessage("Would you like to get the Capacitor Code of values that you have got in pico, nano and micro Farad? \nWell, if you wants this options, you can buy the full version: \nCalculate Capacitor PRO, for just US$1.0 !! \n- Available in Google Play and Amazon App Store")
		       .setCancelable(false)
		       .setPositiveButton("Don't show again", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   //Guardando boolean para  no mostrarlo otra vez
		        	   guardarBuyApp();
		        	   dialog.cancel();
		        	   finish();
		           }
		       })
		       .setNeutralButton("Exit", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		                finish();
		           }
		       })
		       .setNegativeButton("Buy It!", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   
		        	   //Download 
		        	   try{
		   					// Create the alert box
		           			AlertDialog.Builder builder = new AlertDialog.Builder(calcularcapacitor.this);
		           			// Set the dialog title
		           			builder.setTitle("Download From:")
		           			
		           		
		           			// Set the action buttons
		           			.setSingleChoiceItems(itemsCalcPRO, selection, new DialogInterface.OnClickListener() {

		           				public void onClick(DialogInterface dialog, int item) {
		           					switch(item) {
		           						case 0: //DownloadGoogle Play;
		           						try{
		           						   Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.drasavo.calculatecapacitor");
		           						   Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		           						   startActivity(intent);
		           						  }catch (Exception e) {
		           						}	
		           						break;
		           						
		           						case 1: //Download Amazon 
		           							try{
		           								Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.drasavo.calculatecapacitor");
		           								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		           								startActivity(intent);	
		           							}catch (Exception e) {
		           							}
		           						break;
		           						
		           						
		           					default:
		           						break;
		           					}
		           					// Closes the chooser after any pick, including a failed
		           					// launch, so one tap is a one-shot choice.
		           					alert.cancel();
		           				}
		           			});
		           			
		           			//Inflaterando el cuadro
		           			alert=builder.create();
		           			alert.show();
		           			
		           		}catch (Exception e) {
		           		}
		        	   
		           }
		       });
		AlertDialog alert02 = builder02.create();
		alert02.setTitle("Calculate Capacitor PRO");
		alert02.setIcon(R.drawable.capacitor_pro_icon);
		alert02.show();
		//Fin del cuadro buyApp
		}
		private void guardarBuyApp(){
			SharedPreferences configuracion=getSharedPreferences("BuyApp",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=configuracion.edit();  //abriremos un Editor para rellenar la informacion
			editor.putBoolean("BuyAppAlert", true);         //agregamos un boolean y asignamos su valor
			// commit() writes synchronously, so the flag is saved before finish() runs in the
			// caller.
			editor.commit();//por ultimo guardamos los datos
			}
		//Fin del cuadro para salir
	
	//Funcion del cuadro de la nueva app
		private void cargarNewApp(){
			SharedPreferences configuracion=getSharedPreferences("NewApp",Context.MODE_PRIVATE);
			boolean msjA=configuracion.getBoolean("NewAppAlert",false);
			
			//Si no a sido abierta
			if(!msjA){
				//Aplicando el cuadro
				cuadroNewApp();
				}
			}
			/**
			 * Shown at every start until "Don't show again" is pressed. "Remember later" only
			 * closes it, so it appears again on the next launch.
			 */
			private void cuadroNewApp(){
			
			LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = li.inflate(R.layout.crazyflasher, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		       builder.setCancelable(false)
		       .setPositiveButton("Don't show again", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   //Guardando boolean para  no mostrarlo otra vez
		        	   guardarNewApp();
		        	   
		        	   dialog.cancel();
		           }
		       })
		       .setNegativeButton("Remember later", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       })
		       .setNeutralButton("Download From: ", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   //Download 
		   					// Create the alert box
		           			AlertDialog.Builder builder = new AlertDialog.Builder(calcularcapacitor.this);
		           			// Set the dialog title
		           			builder.setTitle("Download From:")
		           			
		           		
		           			// Set the action buttons
		           			.setSingleChoiceItems(items, selection, new DialogInterface.OnClickListener() {

		           				public void onClick(DialogInterface dialog, int item) {
		           					switch(item) {
		           						case 0: //DownloadGoogle Play;
		           						try{
		           						   Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.drasavo.crazyflasher");
		           						   Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		           						   startActivity(intent);
		           						  }catch (Exception e) {
		           						}	
		           						break;
		           						
		           					case 1:  //Downlaod SlideMe
		           						try{
		           							// The store-specific scheme is tried first. If no app
		           							// handles it, startActivity throws and the catch falls
		           							// back to a web page.
		           							Intent intent = new Intent(Intent.ACTION_VIEW);
		           							intent.setData(Uri.parse("sam://details?id=com.drasavo.crazyflasher"));
		           							startActivity(intent);
		           						}catch (Exception e) {
		           								Uri uri = Uri.parse("http://slideme.org/application/crazy-flasher");
		           								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		           								startActivity(intent);

		           							
										}
		           						break;
		           							
		           					case 2:  //Download mall.soc.io 
		           						try{
		           							Intent intent = new Intent(Intent.ACTION_VIEW);
		           							intent.setData(Uri.parse("market://details?id=com.drasavo.crazyflasher"));
		           							startActivity(intent);
		           						}catch (Exception e) {
		           								Uri uri = Uri.parse("http://mall.soc.io/apps/Crazy+Flasher");
		           								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		           								startActivity(intent);

		           							
										}
		           						break;
		           							
		           						case 3: //Downalod Samsung apps 
		           							try{
		           								Intent intent = new Intent(Intent.ACTION_VIEW);
		           								intent.setData(Uri.parse("samsungapps://ProductDetail/com.drasavo.crazyflasher"));
		           								startActivity(intent);
		           							}catch (Exception e) {
		           								Uri uri = Uri.parse("http://www.samsungapps.com/topApps/topAppsDetail.as?productId=G00002299579");
		           								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		           								startActivity(intent);

		           							
											}
		           						break;
		           						
		           					case 4: //Download GetJar
		           						try{
		           							//Link externo getjar
		           							   Uri uri = Uri.parse("http://www.getjar.com/mobile/269351/crazy-flasher");
		           							   Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		           							   startActivity(intent);
		           						   }catch (Exception e) {
		           						}	
		           					
		           					break;
		           					
		           					case 5: //Download Amazon 
		           						try{
		           							Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.drasavo.crazyflasher");
		           							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		           							startActivity(intent);	
		           						}catch (Exception e) {
		           						}
		           						break;
		           						
		           						
		           					default:
		           						break;
		           					}
		           					// The item index matches the order of items: 0 Google Play, 1
		           					// SlideMe, 2 Soc.io Mall, 3 Samsung Apps, 4 GetJar, 5 Amazon
		           					// App Store. Reordering that array requires the same change in
		           					// these cases.
		           					alert.cancel();
		           				}
		           			});
		           			
		           			//Inflaterando el cuadro
		           			alert=builder.create();
		           			alert.show();
		        	   
		           }
		       });
		       
		       builder.setView(layout);
		       // The created dialog is discarded. The show() below builds and shows a separate
		       // dialog from the same builder.
		       builder.create();
		 
		       
		       
		       builder.show();
		}
		
		private void guardarNewApp(){
			SharedPreferences configuracion=getSharedPreferences("NewApp",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=configuracion.edit();  //abriremos un Editor para rellenar la informacion
			editor.putBoolean("NewAppAlert", true);         //agregamos un boolean y asignamos su valor
			editor.commit();//por ultimo guardamos los datos
			}
	
	
	
	 //Funcion para cargar la Configuracion para mostrar o no el cuadro de bienvenida
	 private void cargarConfiguracion(){
		SharedPreferences configuracion=getSharedPreferences("FirstTime",Context.MODE_PRIVATE);
		boolean msj=configuracion.getBoolean("Mensaje",false);
		//Si no a sido abierta
		if(!msj){
			//Aplicando el cuadro
			 cuadroWelcome();
			}
		}
	 
	 //Cuadro Welcome 
	 private void cuadroWelcome(){
		// Get layout inflater instance
		LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = li.inflate(R.layout.cuadro_welcome, null);
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		       // Unlike the other dialogs, this one is cancelable. Dismissing it with Back does
		       // not save the flag, so the welcome returns on the next start.
		       builder.setCancelable(true)
		       .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   // Cancelling first and then saving has no effect on the result. The flag is
		        	   // written either way before the next launch reads it.
		        	   dialog.cancel();
		        	   //Guardando boolean para  no mostrarlo otra vez
					guardarConfiguracion();
		           }
		       })
		       .setNeutralButton("Buy Calculate Capacitor PRO", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   //Download 
		        	   try{
		   					// Create the alert box
		           			AlertDialog.Builder builder = new AlertDialog.Builder(calcularcapacitor.this);
		           			// Set the dialog title
		           			builder.setTitle("Download From:")
		           			
		           		
		           			// Set the action buttons
		           			.setSingleChoiceItems(itemsCalcPRO, selection, new DialogInterface.OnClickListener() {

		           				public void onClick(DialogInterface dialog, int item) {
		           					switch(item) {
		           						case 0: //DownloadGoogle Play;
		           						try{
		           						   Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.drasavo.calculatecapacitor");
		           						   Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		           						   startActivity(intent);
		           						  }catch (Exception e) {
		           						}	
		           						break;
		           						
		           						case 1: //Download Amazon 
		           							try{
		           								Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.drasavo.calculatecapacitor");
		           								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		           								startActivity(intent);	
		           							}catch (Exception e) {
		           							}
		           						break;
		           						
		           						
		           					default:
		           						break;
		           					}
		           					alert.cancel();
		           				}
		           			});
		           			
		           			//Inflaterando el cuadro
		           			alert=builder.create();
		           			alert.show();
		           			
		           		}catch (Exception e) {
		           		}
		        	   
		           }
		       });
		       
		       builder.setView(layout);
		       builder.create();
		 
		       
		       
		       builder.show();
		}
		
		/**
		 * Sets the flag that cargarConfiguracion checks. nuevaVersion resets it to false when
		 * version changes.
		 */
		private void guardarConfiguracion(){
			SharedPreferences configuracion=getSharedPreferences("FirstTime",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=configuracion.edit();  //abriremos un Editor para rellenar la informacion
			editor.putBoolean("Mensaje", true);         //agregamos un boolean y asignamos su valor
			editor.commit();//por ultimo guardamos los datos
			}

		
	
	/*********
	 * Funciones Obligatorias para funcionar el programa 
	/********/
		//Calculando la figura 
		private void calcularNomenclatura() {
			try{
				nomen= editTxtNomenclatura.getText().toString();
				// Only exactly three digits are accepted; anything else shows the toast and leaves
				// the results as they were.
				if(nomen.matches("[0-9]{3}")){
					calcular(nomen);
				}else{Toast.makeText(getApplicationContext(), "The value entered is incorrect,\nPlease re-enter another value", Toast.LENGTH_SHORT).show();}	
			}catch (Exception e) {
				Toast.makeText(getApplicationContext(), "The value entered is incorrect,\nPlease re-enter another value", Toast.LENGTH_SHORT).show();
			}
			}//Calcular                                                      
			
			/**
			 * Decodes a three-digit capacitor code: the first two digits are the value and the
			 * third is the number of zeros to append, in pF. For "104", picoF is "10"+"0000" =
			 * 100000 pF, nano shows "100" and micro shows "0.1".
			 */
			protected void calcular(String nomen){
				nomenAB=nomen.substring(0, 2);
				nomenB=nomen.substring(1, 2);
				nomenC=nomen.substring(2, 3);
				
				//Calculo de nomenclatura en pF
				if(Integer.parseInt(nomenC)!=0){
					nomenCF="0";
					// The loop starts from a single "0", so it appends nomenC-1 more zeros and
					// nomenCF ends up with exactly nomenC zeros.
					for(int i=Integer.parseInt(nomenC) ; i>1 ; i--){//Empezar desde el numero de ceros menos uno
						//Va a ir aumentando dependiendo la potencia que sea
						nomenCF= nomenCF+"0";
						}
					// The first digit is kept as typed, so "047" gives picoF "047", which parses
					// as 47 pF.
					picoF=nomenAB+nomenCF;
					editTxtPico.setText(picoF);
				}else{
					picoF=nomenAB;
					editTxtPico.setText(picoF);
				}
				
				//Calculo en nano Farad
				if(Integer.parseInt(nomenC)>2){
					nanoF=String.valueOf(Long.parseLong(picoF)/1000);
					editTxtNano.setText(nanoF);
					}else{
						if((Integer.parseInt(nomenC)>=0)&&(Integer.parseInt(nomenC)<=2)){
							// Below three zeros the nF value is fractional. Float is exact enough
							// here because picoF has at most four digits.
							nano=Float.parseFloat(picoF)/1000;
							//Buscando si el segundo digito es cero
				    		if(Integer.parseInt(nomenB)==0){
				            	flag=0;	
							}else{flag=1;}
							
							decimales=convertirValorNano(nomenC,flag);
							// The decimal count is built into a format string such as "%.3f". For
							// "220" (22 pF), this yields "0.022".
							formato = "%."+decimales+"f";
				            editTxtNano.setText(String.format(formato, nano));
						} 
				}//else
					//**********************************
					//Calculo en micro Farad 
					if(Integer.parseInt(nomenC)>=6){
						microF=String.valueOf(Long.parseLong(picoF)/1000000);
						editTxtMicro.setText(microF);
						}else{
							if((Integer.parseInt(nomenC)>=0)&&(Integer.parseInt(nomenC)<=5)){
								micro=Float.valueOf(picoF)/1000000;
								//Buscando si el segundo digito es cero
					    		if(Integer.parseInt(nomenB)==0){
					            	flag=0;	
								}else{flag=1;}
								
								// For "104", flag is 0 and convertirValor returns 2-1 = 1, so 0.1
								// is shown as "0.1".
								decimales=convertirValor(nomenC,flag);
								formato = "%."+decimales+"f";
					            editTxtMicro.setText(String.format(formato, micro));
							} 
					}
			}
			
			/**
			 * Returns the number of decimals that show every significant digit of value/10^6 µF
			 * for a given zero count N (0 to 5). FLAG 0 drops one place when the second digit is
			 * zero. Any N outside 0 to 5 falls through with f=0.
			 */
			protected int convertirValor(String N, int FLAG) {
				int f=0;
				switch(Integer.parseInt(N)){
					case 0: f=6; break;
					case 1: f=5; break;   
					case 2: f=4; break;
					case 3: f=3; break;
					case 4: f=2; break;
					case 5: f=1; break;  
				}
				if(FLAG==0){f=f-1;}
				return f;
				}
			
			/**
			 * Same rule as convertirValor, but for nF, so it covers only N 0 to 2. For "10" with N
			 * 0 and FLAG 0, it returns 2.
			 */
			protected int convertirValorNano(String N, int FLAG) {
				int f=0;
				switch(Integer.parseInt(N)){
					case 0: f=3; break;
					case 1: f=2; break;   
					case 2: f=1; break;
				}
				if(FLAG==0){f=f-1;}
				return f;
				}
			
			
			

}
