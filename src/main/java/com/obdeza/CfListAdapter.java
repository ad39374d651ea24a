/*
 * Renders a list of CardRecord rows and turns taps on a row into one of several actions: loading
 * the matching daticf row into CardData and opening the detail view, showing a Code 128 barcode of
 * the row's CF, or filling MainActivity's form and redrawing its card image. The same class also
 * draws card images. Most drawing methods decode a drawable at its raw pixel size into a mutable
 * ARGB_8888 bitmap, write CardData's static fields at fixed pixel positions, and then optionally
 * save the result with MainActivity.saveBitmap and/or show it in the given ImageView. The parts
 * share state only through static fields of CfListAdapter, CardData and MainActivity. CardData
 * must therefore be filled by selectRecord or loadPerson before any draw method reads it.
 * drawRegionCard picks the template to draw from the CardData.regione string.
 */
package com.obdeza;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.io.IOException;
import java.util.List;

/**
 * BaseAdapter over a CardRecord list; every row view comes from list_cf and gets its click
 * listeners bound to that row's record each time it is shown.
 */
public class CfListAdapter extends BaseAdapter {

    /**
     * CF of the record most recently tapped by the name, check or barcode listeners. It is static,
     * so every adapter instance sees the same value, and selectRecord does nothing while it is
     * empty.
     */
    static String cfCode = "";
    /**
     * Name paired with cfCode; both are set together by the same listeners so they always describe
     * the same record.
     */
    static String selectedName = "";
    /**
     * Set from MainActivity.running by selectRecord and loadPerson; it stays null until one of
     * them runs.
     */
    MainActivity activity = null;
    // internal list
    private final List<CardRecord> records;

    /**
     * Stores the caller's list by reference rather than copying it, so changes made to that list
     * appear after notifyDataSetChanged.
     */
    public CfListAdapter(final Context context, final int id, final List<CardRecord> records) {
        this.records = records;
    }

    // -- I N T E R F A C E   M E T H O D S ----------------------
    // __ BaseAdapter Interface ______________________________
    @Override
    public int getCount() {
        // The row count follows the list size on every call, so an empty list yields an empty view
        // with no getView calls.
        return records.size();
    }

    /**
     * Returns the CardRecord itself; an index outside the list makes List.get throw.
     */
    @Override
    public Object getItem(final int position) { return records.get(position); }

    /**
     * The position doubles as the id, so ids are not stable if the list is reordered or filtered.
     */
    @Override
    public long getItemId(final int position) {
        // hasStableIds is not overridden here, so the default applies and the list does not rely
        // on these ids surviving changes.
        return position;
    }


    /**
     * This method is being invoked each time a row goes to be visualized.
     * The view always come from <b>list_cf.xml</b>.
     * @param position the position of the current row within the list.
     * @param convertView the current view
     * @param parent the current parent view
     * @return the modified view or a new view for the new row.
     */

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        // A recycled row from the ListView is reused when one is offered, which avoids inflating
        // the layout again for every scroll step.
        View v = convertView;

        // The record is read before any listener is attached, and each anonymous listener below
        // captures this final reference, so a recycled view always acts on its current row.
        final CardRecord record = records.get(position);

        // check first if we have a view, otherwise "inflate" it from the XML layout declaration
        if (v == null) {
            // get a layout "inflater" ...
            LayoutInflater inflater = (LayoutInflater)parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the ListView attaches the returned view itself.
            v = inflater.inflate(R.layout.list_cf, null);
        }

        // Rows alternate colours by parity, for example position 3 gives 3 % 2 == 1 and gets
        // 0x30FFFFFF, a white with alpha 0x30, while even rows get the same alpha over grey. The
        // colour is set on every call, so recycled views never keep the previous row's shade.
        if(position % 2 == 1){
            v.setBackgroundColor(0x30FFFFFF);
        } else {
            v.setBackgroundColor(0x30808080);
        }

        // set the proper values to the TextViews
        TextView textViewCognomi = v.findViewById(R.id.CognomeNome);
        // The surname and name text is whatever CardRecord.getCognomeNome returns, and it also
        // becomes selectedName on click.
        textViewCognomi.setText(record.getCognomeNome());
        // Tapping the name only records the CF and name in the statics; it starts no lookup and
        // redraws nothing.
        textViewCognomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                CfListAdapter.cfCode = record.getCf();
                CfListAdapter.selectedName = record.getCognomeNome();

            }
        });

        // The CF text shown here is the same value that the listeners copy into cfCode.
        TextView textViewCF = v.findViewById(R.id.CF);
        textViewCF.setText(record.getCf());

        /*
          Handle buttons and add onClickListeners
         */

        // Checked value
        ImageView checkedIcon = v.findViewById(R.id.checked_icon);
        // The statics must be set before selectRecord runs, because selectRecord reads cfCode
        // rather than taking the record as an argument.
        checkedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                CfListAdapter.cfCode = record.getCf();
                CfListAdapter.selectedName = record.getCognomeNome();
                selectRecord(v);
             }
        });

        // The barcode icon shows the barcode for this row on the second page.
        ImageView barcodeIcon = v.findViewById(R.id.imageView1);
        barcodeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                CfListAdapter.cfCode = record.getCf();
                CfListAdapter.selectedName = record.getCognomeNome();
                // fromList is raised before showBarcode is called, so MainActivity can tell that
                // the barcode came from a list tap.
                MainActivity.fromList = true;
                // The arguments are the statics assigned just above, so they hold this row's
                // values at the moment of the call.
                showBarcode(v, selectedName, cfCode);
            }
        });

        // Row
        LinearLayout layoutRow = v.findViewById(R.id.LayoutListCF);
        // A tap on the whole row loads the person into the main form; unlike the icons it passes
        // the CF directly and leaves cfCode and selectedName unchanged.
        layoutRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // handle onclick
                loadPerson(record.getCf());
                // Asks the list to rebind its rows after loadPerson has updated the shared state.
                CfListAdapter.this.notifyDataSetChanged();

            }
        });

        // Every call returns a view with text and listeners rebound, whether it was recycled or
        // newly inflated.
        return v;
    }


    /**
     * Looks up cfCode in the daticf table, copies the matching row into CardData's statics, and
     * then asks the running MainActivity to open its detail view. With an empty cfCode it returns
     * at once and touches nothing.
     */
    public void selectRecord(View v) {
        // Load the data from CodiceFiscale
        if(cfCode.length() > 0) {
            // The helper is obtained from the running activity, so MainActivity.running must be
            // set before any check icon is tapped.
            DaticfDatabaseHelper myDbHelper = DaticfDatabaseHelper.getInstance( MainActivity.running );
            try {
                // An IOException from preparation is only logged, and openDatabase and the query
                // still run.
                myDbHelper.prepareDatabase();
            } catch (IOException ioe) {
                Log.i( "*** select ", ioe.getMessage() );
            }
            myDbHelper.openDatabase();

            // Single quotes in the CF are doubled so that the value stays inside the SQL string
            // literal; for example AB'C becomes 'AB''C' in the WHERE clause.
            Cursor c = myDbHelper.query( "SELECT ID, CF, Cognome, Nome, Data, Comune, Prov, Sesso, Stampato, nTessera, ComCess, Scadenza, RegRes, NumIdenIst  FROM daticf  Where (CF='"+cfCode.replace("'", "''")+"');", null );
            // When no row matches, CardData keeps its old values and the detail is not opened, but
            // the cursor and helper are still closed below.
            if (c.getCount() > 0) {
                // Every matching row is copied in turn, so if the CF appears more than once the
                // last row's values are the ones left in CardData.
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    CardData.cf = cfCode;
                    // Only Cognome is read by column name; the rest use their index in the SELECT
                    // list (3 Nome, 4 Data, 5 Comune, 6 Prov, 7 Sesso and so on up to 13
                    // NumIdenIst). Reordering that list shifts every index.
                    CardData.cognome = c.getString(c.getColumnIndex( "Cognome" ));
                    CardData.nome = c.getString( 3 );
                    CardData.dataNascita = c.getString( 4 );
                    CardData.provincia = c.getString( 6 );
                    CardData.comune = c.getString( 5 );
                    CardData.sesso = c.getString( 7 );
                    CardData.dataStampa = c.getString( 8 );
                    CardData.numeroTessera = c.getString( 9 );
                    CardData.scadenza = c.getString( 11 );
                    // ComCess is read as an int, while every other field is kept as a string.
                    CardData.comCess = c.getInt( 10 );
                    CardData.regione = c.getString( 12 );
                    CardData.numeroIdentificativo = c.getString( 13 );
                }

                // The detail opens only after all the fields are filled, so its views can read
                // CardData directly.
                activity = MainActivity.running;
                activity.openDetail();
            }
            // The cursor is closed before the helper so that it is not left open on a closed
            // database.
            c.close();
            myDbHelper.close();
        }
    }


    /**
     * Method to draw the back of the card
     *
     * @param imageV imageView
     * @param save true if you want to save the image
     * @param display true if you want to display the image
     */
    public void drawRetroCard(View view, ImageView imageV, Boolean save, Boolean display) {
        // The density options make the decoder keep the drawable's pixel size, so the fixed
        // coordinates below land on the same pixels on any screen density.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        // The decoded bitmap is copied as mutable ARGB_8888 because a Canvas can only draw onto a
        // mutable bitmap.
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.tessera_sanitaria_retro, options).copy(Bitmap.Config.ARGB_8888, true);
        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);

        // A barcode size in pixels of 320 by 60 is used for the encode step below.
        int WIDTH = 320;
        int HEIGHT = 60;

        Writer writer = new Code128Writer();
        Bitmap bitMatrixBitmap;
        // For code 128, it encodes all the upper- and lower-case letters, the digits 0-9, and punctuation. Also it includes control characters.

        Bitmap whiteBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.tessera_sanitaria_bianco, options).copy(Bitmap.Config.ARGB_8888, true);
        whiteBitMap.setDensity(Bitmap.DENSITY_NONE);
        Canvas canvas1 = new Canvas(whiteBitMap);
        canvas1.setDensity(Bitmap.DENSITY_NONE);

        try {
            BitMatrix bitMatrix = writer.encode(CardData.cf, BarcodeFormat.CODE_128, WIDTH, HEIGHT);
            bitMatrixBitmap =  Bitmap.createBitmap(WIDTH, HEIGHT ,Bitmap.Config.ARGB_8888);
            for (int i = 0; i < WIDTH; i++) {
                for (int j = 0; j < HEIGHT; j++) {
                    bitMatrixBitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            // A WriterException is only printed; the text rows below are still drawn onto the
            // card.
            e.printStackTrace();
        }

        // All the text rows on the back use size 20 in the bold sans-serif paint set up above.
        p.setTextSize(20);

        // Row 1
        canvas.drawText( CardData.cognome, 20, 204, p );
        // Row 2
        canvas.drawText( CardData.nome, 20, 237, p );
        // The birth date shares the nome baseline (y 237) and starts at x 375, so a nome long
        // enough to reach past that point overlaps it.
        canvas.drawText( CardData.dataNascita, 375, 237, p );
        // Row 3
        canvas.drawText( CardData.scadenza, 375, 305, p );
        // The numeroTessera row sits at y 308, three pixels lower than the scadenza drawn at x 375
        // on nearly the same line.
        canvas.drawText( CardData.numeroTessera, 20, 308, p );
        // Row 4
        canvas.drawText( CardData.cf, 20, 270, p );
        // The NumIdenIst value shares the CF row at y 270 and starts at x 245.
        canvas.drawText( CardData.numeroIdentificativo, 245, 270, p );

        p.setTextSize(22);
        // Loads the Code 128 font from the app assets so that the next drawText renders the CF as
        // bar glyphs rather than letters.
        Typeface code = Typeface.createFromAsset(view.getContext().getAssets(), "15612_code_128.ttf");
        p.setTypeface(code);

        // At size 68 and without fake bold, the CF drawn at (112, 168) appears as a barcode made
        // from font glyphs, separate from the text rows above.
        p.setTextSize(68);
        p.setFakeBoldText(false);
        canvas.drawText( CardData.cf, 112, 168, p );


        // The file name starts with CF_R_ followed by cognome and nome; the display step then
        // shows the same bitmap.
        if (save) MainActivity.saveBitmap("CF_R_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Method to draw the barcode of the fiscal code
     *
     * @param imageV imageView
     * @param save true if you want to save the image
     * @param display true if you want to display the image
     */
    public void drawBarcodeCard(View view, ImageView imageV, String cognomeNome, String codiceFiscale, Boolean save, Boolean display) {
        // Draws a barcode image for the codiceFiscale argument with cognomeNome written under it.
        // The save name, however, is built from CardData.cognome and nome rather than from the
        // arguments.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;

        // Get the card background
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.tessera_sanitaria_bianco, options).copy(Bitmap.Config.ARGB_8888, true);
        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas( newBitMap );
        canvas.setDensity(Bitmap.DENSITY_NONE);


        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        // White is set here only for the paint defaults; the colour is changed to blue before any
        // text is drawn.
        p.setColor(Color.WHITE);

        // The matrix is encoded 50 pixels taller than HEIGHT, so the image is 500 by 350 with a
        // band below the bars for the name.
        int WIDTH = 500;
        int HEIGHT = 300;

        Writer writer = new Code128Writer();
        Bitmap bitMatrixBitmap;
        // For code 128, it encodes all the upper- and lower-case letters, the digits 0-9, and punctuation. Also it includes control characters.
        try {
            // Code128Writer spreads the bars across the requested width of 500, and
            // BitMatrix.get(x, y) is true where a bar pixel is set.
            BitMatrix bitMatrix = writer.encode(codiceFiscale, BarcodeFormat.CODE_128, WIDTH, HEIGHT + 50);
            // A new ARGB_8888 bitmap starts fully transparent, so any pixel the loop does not set
            // stays transparent.
            bitMatrixBitmap =  Bitmap.createBitmap(WIDTH, HEIGHT + 50,Bitmap.Config.ARGB_8888);
            for (int i = 0; i < WIDTH; i++) {
                // Only rows 0 to 299 are copied from the matrix; rows 300 to 349 keep their
                // transparent fill, and the name is drawn at y 325 inside that band.
                for (int j = 0; j < HEIGHT; j++) {
                    bitMatrixBitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            // On success the barcode bitmap replaces the card background entirely; if an exception
            // is thrown, the background bitmap stays in newBitMap.
            newBitMap=bitMatrixBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // A second canvas is needed because newBitMap may now be a different bitmap from the one
        // the first canvas was created on.
        Canvas genCanvas = new Canvas(newBitMap);
        genCanvas.setDensity(Bitmap.DENSITY_NONE);
        p.setColor(Color.BLUE);
        p.setTextSize(32);
        // The name is drawn at x 10 on baseline 325, which is in the band below the bars when
        // encoding succeeded, or on the card background otherwise.
        genCanvas.drawText(cognomeNome, 10, 325, p);


        // Specifica barcode
        if (save) MainActivity.saveBitmap("CF_B_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        // When display is true, the ImageView shows whichever bitmap newBitMap holds at this
        // point.
        if (display) imageV.setImageBitmap(newBitMap);

    }

    /**
     * Builds the same barcode-and-name image as drawBarcodeCard, but always shows it in the
     * imageVbc view of MainActivity.pages entry 1 and never saves it.
     */
    public void showBarcode(View view, String cognomeNome, String codiceFiscale) {
        // MainActivity.pages must already contain at least two views, or get(1) throws an
        // IndexOutOfBoundsException.
        ImageView imageView = MainActivity.pages.get(1).findViewById(R.id.imageVbc);
        // The static drawable is shown first and stays visible until the generated bitmap is set
        // at the end.
        imageView.setImageResource(R.drawable.basilicata_tscns);

        Bitmap newBitMap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;

        // Get the card background
        newBitMap = BitmapFactory.decodeResource(imageView.getResources(), R.drawable.tessera_sanitaria_bianco, options).copy(Bitmap.Config.ARGB_8888, true);
        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.WHITE);

        int WIDTH = 500;
        int HEIGHT = 300;
        Writer writer = new Code128Writer();
        Bitmap bitMatrixBitmap;
        // For code 128, it encodes all the upper- and lower-case letters, the digits 0-9, and punctuation. Also it includes control characters.
        try {
            // The dimensions match drawBarcodeCard: a 500 by 350 matrix with bars copied into rows
            // 0 to 299.
            BitMatrix bitMatrix = writer.encode(codiceFiscale, BarcodeFormat.CODE_128, WIDTH, HEIGHT + 50);
            bitMatrixBitmap =  Bitmap.createBitmap(WIDTH, HEIGHT + 50,Bitmap.Config.ARGB_8888);
            for (int i = 0; i < WIDTH; i++) {
                for (int j = 0; j < HEIGHT; j++) {
                    bitMatrixBitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            // On success the generated barcode bitmap replaces the background.
            newBitMap=bitMatrixBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        Canvas genCanvas = new Canvas(newBitMap);
        genCanvas.setDensity(Bitmap.DENSITY_NONE);
        // The name is drawn in black, unlike the blue used in drawBarcodeCard, at the same
        // position (10, 325).
        p.setColor(Color.BLACK);
        p.setTextSize(32);
        genCanvas.drawText(cognomeNome, 10, 325, p);

        // Setting the bitmap here replaces the placeholder drawable set at the start of the
        // method.
        if(newBitMap != null) imageView.setImageBitmap(newBitMap);
    }

    /**
     * Method to draw the card
     *
     * @param imageV imageView
     * @param save true if you want to save the image
     * @param display true if you want to display the image
     */
    public void drawStandardCard(ImageView imageV, Boolean save, Boolean display) {
        // Draws the front of the card on the tessera_sanitaria drawable at raw pixel size, using
        // CardData values only.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        // A mutable ARGB_8888 copy is required because the Canvas below draws onto it.
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.tessera_sanitaria, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(20);

        // Row 1
        canvas.drawText( CardData.cognome, 90, 168, p );
        // Row 2
        canvas.drawText( CardData.nome, 70, 193, p );
        // Sesso shares the nome baseline (y 193) and starts far right at x 470.
        canvas.drawText( CardData.sesso, 470, 193, p );
        // Row 3
        canvas.drawText( CardData.comune, 70, 220, p );
        // Row 4
        canvas.drawText( CardData.provincia, 80, 260, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 80, 290, p );
        // Row 6
        canvas.drawText( CardData.scadenza, 380, 130, p );

        // The CF is the only field drawn at size 22, at (70, 130), on the same baseline as
        // scadenza at x 380.
        p.setTextSize( 22 );
        // Row 6
        canvas.drawText( CardData.cf, 70, 130, p );


        // The CF_F_ prefix is also the one used by every region front below, so fronts for the
        // same cognome and nome get the same name.
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        // The bitmap is shown only when display is true; otherwise it is only saved, or simply
        // dropped if both flags are false.
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Loads the record with the given fiscal code into the main form and the card data.
     */
    protected void loadPerson(String cf) {
        // loadPerson reads from and writes to MainActivity statics and to the running MainActivity.
        // It must run after the main form's fields exist.
        activity = MainActivity.running;
        // Both statics take cf before the lookup, so they keep it even when the CF is not found.
        MainActivity.selectedCf = cf;
        MainActivity.codiceFiscale = cf;
        // The database helper is obtained from the running activity, which the line above has just
        // stored in the field.
        DaticfDatabaseHelper myDbHelper = DaticfDatabaseHelper.getInstance( activity );
        try {
            // An IOException from preparation is only logged, and the open and the query below
            // still run.
            myDbHelper.prepareDatabase();
        } catch (IOException ioe) {
            Log.i( "*** select ", ioe.getMessage() );
        }
        myDbHelper.openDatabase();

        // String.valueOf turns a null cf into the text "null", so the query searches for that
        // string instead of throwing; single quotes are doubled as in selectRecord.
        Cursor c = myDbHelper.query( "SELECT ID, CF, Cognome, Nome, Data, Comune, Prov, Sesso, Stampato, nTessera, ComCess, Scadenza, RegRes, NumIdenIst  FROM daticf  Where (CF='"+String.valueOf(cf).replace("'", "''")+"');", null );
        // The running activity manages the cursor until it is closed below, after both branches.
        activity.startManagingCursor(c);
        if (c.getCount() > 0) {
            // Only the first matching row is read, even when the query returns several.
            c.moveToFirst();
            // The column indexes follow the SELECT order: 2 Cognome, 3 Nome, 4 Data, 5 Comune, 6
            // Prov, 7 Sesso, 8 Stampato, 9 nTessera, 10 ComCess, 11 Scadenza, 12 RegRes, 13
            // NumIdenIst.
            MainActivity.cognomeField.setText(c.getString(2));
            MainActivity.nomeField.setText(c.getString(3));
            String data = c.getString(4);
            String provincia = c.getString(6);
            String comune = c.getString(5);
            MainActivity.provincia = provincia;
            MainActivity.comune = comune;
            // The comune field shows the comune followed by the province in brackets, for example
            // comune X with Prov YY gives "X (YY)".
            MainActivity.comuneField.setText(comune + " (" + provincia + ")");
            // The activity receives the province and comune separately, after the statics above
            // are set.
            activity.updateComune(provincia, comune);

            // Sex
            String sex = c.getString(7);
            // Only the first character of Sesso is used; an empty value makes charAt throw, and a
            // null one fails before that.
            activity.sesso = sex.charAt(0);
            // Lower-case letters are upper-cased so that the switch below needs only 'M' and 'F'.
            if (activity.sesso == 'm') activity.sesso = 'M';
            if (activity.sesso == 'f') activity.sesso = 'F';
            // Any other letter falls to default, which leaves both radio buttons exactly as they
            // were.
            switch (activity.sesso) {
                case 'F':
                    MainActivity.maleRadio.setChecked(false);
                    MainActivity.femaleRadio.setChecked(true);
                    break;
                case 'M':
                    MainActivity.maleRadio.setChecked(true);
                    MainActivity.femaleRadio.setChecked(false);
                    break;
                default:
                    break;
            }

            String stampato = c.getString(8);
            // Stampato is shown as stored; drawCodiceFiscaleCard later cuts it down to a year
            // using its length.
            MainActivity.dataStampaField.setText(stampato);
            String numeroTessera = c.getString(9);
            MainActivity.numeroTesseraField.setText(numeroTessera);
            MainActivity.cfField.setText(cf);
            MainActivity.codiceFiscale = cf;
            String numeroIdentificativo = c.getString(13);
            MainActivity.numeroIdentificativoField.setText(numeroIdentificativo);
            String scadenza = c.getString(11);
            MainActivity.scadenzaField.setText(scadenza);
            // ComCess decides which comune list the field uses, further below.
            int comCess = c.getInt(10);

            // Region: short values fall back to the standard card
            String regRes = c.getString(12);
            // For example RegRes "" or "X" gives "Standard", while "Lazio" is kept as it is. A
            // null RegRes would make length() throw.
            String regione = regRes.length() < 2 ? "Standard" : regRes;
            // The spinner is moved to the index of the regione text within its adapter, so the
            // adapter must be an ArrayAdapter holding strings that match RegRes exactly.
            MainActivity.regioneSpinner.setSelection(((ArrayAdapter) MainActivity.regioneSpinner.getAdapter()).getPosition(regione));
            MainActivity.recordLoaded = true;
            // All cursor reads this branch needs are done by now, so the helper can close here;
            // the cursor itself is closed at the end of the method.
            myDbHelper.close();

            // Birth date in dd/mm/yyyy form
            MainActivity.year = Integer.parseInt(data.substring(6, 10));
            // One is subtracted because Calendar months are zero-based, so the month text "03" is
            // stored as 2.
            MainActivity.month = Integer.parseInt(data.substring(3, 5)) - 1;
            MainActivity.day = Integer.parseInt(data.substring(0, 2));
            MainActivity.calendar.set(MainActivity.year, MainActivity.month, MainActivity.day);
            MainActivity.yearField.setText(String.valueOf(MainActivity.year));
            // monthNames is indexed with the zero-based month, so index 2 holds the third name.
            MainActivity.monthField.setText(activity.monthNames[MainActivity.month]);
            MainActivity.dayField.setText(String.valueOf(MainActivity.day));

            // A ComCess of 0 or below selects the current comuni list, and any positive value
            // selects the ceased ones. The menu item then offers the other list, and its icon is
            // the same in both cases.
            if (comCess < 1) {
                MainActivity.comuneField.setAdapter(MainActivity.comuniOdierniAdapter);
                MainActivity.showingComuniOdierni = true;
                MainActivity.comuniMenuItem.setTitle("Comuni Cessati");
                MainActivity.comuniMenuItem.setIcon(MainActivity.comuniMenuIcon);
            } else {
                MainActivity.comuneField.setAdapter(MainActivity.comuniCessatiAdapter);
                MainActivity.comuniMenuItem.setTitle("Comuni Odierni");
                MainActivity.comuniMenuItem.setIcon(MainActivity.comuniMenuIcon);
                MainActivity.showingComuniOdierni = false;
            }

            MainActivity.cfField.setText(cf);
            MainActivity.codiceFiscale = cf;
            // selectionMode is set to 1 after every form field has been filled.
            activity.selectionMode = 1;

            // Fill the card data from the form
            CardData.cf = MainActivity.cfField.getText().toString();
            CardData.cognome = MainActivity.cognomeField.getText().toString().toUpperCase();
            CardData.nome = MainActivity.nomeField.getText().toString().toUpperCase();
            // The birth date text comes from the activity's own formatting, based on the date
            // fields set above.
            CardData.dataNascita = activity.formatBirthDate();
            CardData.provincia = MainActivity.provincia;
            CardData.comune = MainActivity.comune;
            // Reading the radios again means that, when neither is checked, sesso keeps the value
            // taken from the cursor.
            if (MainActivity.maleRadio.isChecked()) activity.sesso = 'M';
            if (MainActivity.femaleRadio.isChecked()) activity.sesso = 'F';
            // Concatenating with "" turns the char into a one-letter String.
            CardData.sesso = "" + activity.sesso;
            CardData.dataStampa = MainActivity.dataStampaField.getText().toString();
            CardData.numeroTessera = MainActivity.numeroTesseraField.getText().toString();
            CardData.scadenza = MainActivity.scadenzaField.getText().toString();
            CardData.numeroIdentificativo = MainActivity.numeroIdentificativoField.getText().toString();
            CardData.regione = (String) MainActivity.regioneSpinner.getSelectedItem();

            // A fresh adapter over MainActivity.cardRecords is created only so that the drawing
            // method can be called on it.
            CfListAdapter adapter = new CfListAdapter(null, activity.listId, MainActivity.cardRecords);
            // The card image is drawn into cfImageView for display only and is not saved.
            adapter.drawCodiceFiscaleCard(MainActivity.cfImageView, false, true);

            // After this block the net values are: codiceFiscaleEnabled, frontEnabled,
            // backEnabled, cardsEnabled, regionEnabled and recordLoaded true, and barcodeEnabled
            // false. The later assignments win, so frontEnabled ends up true.
            MainActivity.codiceFiscaleEnabled = true;
            MainActivity.frontEnabled = false;
            MainActivity.cardsEnabled = true;
            MainActivity.barcodeEnabled = false;
            MainActivity.recordLoaded = true;
            MainActivity.frontEnabled = true;
            MainActivity.backEnabled = true;
            MainActivity.codiceFiscaleEnabled = true;
            MainActivity.barcodeEnabled = false;
            MainActivity.regionEnabled = true;
            MainActivity.cardsEnabled = true;
            // The pages are refreshed after every flag is set, so they read the final values.
            activity.refreshPages();
            // The pager returns to its first page, which shows the filled form.
            MainActivity.viewPager.setCurrentItem(0);
        } else {
            // When the CF is not found, the form and CardData keep their previous values and only
            // a message is shown.
            activity.showMessage("C.F. non trovato in archivio");
            myDbHelper.close();
        }
        // The cursor is released from the activity before it is closed, on both the found and the
        // not-found paths.
        activity.stopManagingCursor(c);
        c.close();
    }

    /**
     * Front for the "Abruzzo" region: same decode and canvas setup as the standard front, but over
     * abruzzo_tscns, with all fields at size 16 and a left margin of 160.
     */
    public void drawAbruzzoCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        // The drawable is decoded at raw pixel size and copied as mutable, so these coordinates
        // refer to the drawable's own pixels.
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.abruzzo_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        // Scadenza shares the birth date baseline (y 210) but sits at the far left, x 10.
        canvas.drawText( CardData.scadenza, 10, 210, p );

        // The size stays 16 for the last row, so the CF is not enlarged here as it is on the
        // standard front.
        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        // Sesso shares the CF baseline at y 95 and starts at x 360, so a CF drawn from x 150 must
        // stay narrower than 210 pixels to avoid overlap.
        canvas.drawText( CardData.sesso, 360, 95, p );


        // The save name uses the shared CF_F_ prefix, the same as every other front.
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the same layout and text positions as drawAbruzzoCard, over the basilicata_tscns
     * drawable instead.
     */
    public void drawBasilicataCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        // Only this resource id differs from the other region fronts.
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.basilicata_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        // As with the other fronts, the bitmap is shown only when display is true.
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the same layout as drawAbruzzoCard over the bolzano_tscns drawable, reached from
     * drawRegionCard with the value "Bolzano".
     */
    public void drawBolzanoCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.bolzano_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        // Sesso is drawn on the CF row at x 360, as on every region front.
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over calabria_tscns, for the regione value "Calabria".
     */
    public void drawCalabriaCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.calabria_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        // The expiry date sits at the far left of the birth date row, the same as on the other
        // fronts.
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over campania_tscns, for the regione value "Campania".
     */
    public void drawCampaniaCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.campania_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );


        // Saves under the shared CF_F_ name when save is true.
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over emilia_tscns; drawRegionCard reaches it only with the exact
     * value "Emilia".
     */
    public void drawEmiliaCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.emilia_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over friuli_tscns, selected by the value "Friuli".
     */
    public void drawFriuliCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.friuli_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over lazio_tscns, selected by the value "Lazio".
     */
    public void drawLazioCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.lazio_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over liguria_tscns, selected by the value "Liguria".
     */
    public void drawLiguriaCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.liguria_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over marche_tscns, selected by the value "Marche".
     */
    public void drawMarcheCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.marche_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over the lombardia_tscns2 drawable, which is the only region
     * resource here with a numeric suffix.
     */
    public void drawLombardiaCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.lombardia_tscns2, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over molise_tscns, selected by the value "Molise".
     */
    public void drawMoliseCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.molise_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over piemonte_tscns, selected by the value "Piemonte".
     */
    public void drawPiemonteCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.piemonte_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over puglia_tscns, selected by the value "Puglia".
     */
    public void drawPugliaCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.puglia_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over sardegna_tscns, selected by the value "Sardegna".
     */
    public void drawSardegnaCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.sardegna_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over sicilia_tscns, selected by the value "Sicilia".
     */
    public void drawSiciliaCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.sicilia_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over toscana_tscns, selected by the value "Toscana".
     */
    public void drawToscanaCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.toscana_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over trento_tscns, selected by the value "Trento".
     */
    public void drawTrentoCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.trento_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over umbria_tscns, selected by the value "Umbria".
     */
    public void drawUmbriaCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.umbria_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over valledaosta_tscns, selected only by the exact value "Valle da
     * Osta".
     */
    public void drawValleDAostaCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.valledaosta_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Draws the Abruzzo layout over veneto_tscns, selected by the value "Veneto".
     */
    public void drawVenetoCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.veneto_tscns, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(16);

        // Row 1
        canvas.drawText( CardData.cognome, 160, 120, p );
        // Row 2
        canvas.drawText( CardData.nome, 160, 145, p );
        // Row 3
        canvas.drawText( CardData.comune, 160, 170, p );
        // Row 4
        canvas.drawText( CardData.provincia, 160, 190, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 160, 210, p );
        canvas.drawText( CardData.scadenza, 10, 210, p );

        p.setTextSize( 16 );
        // Row 6
        canvas.drawText( CardData.cf, 150, 95, p );
        canvas.drawText( CardData.sesso, 360, 95, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_F_" + CardData.cognome + "_" + CardData.nome, newBitMap);
        if (display) imageV.setImageBitmap(newBitMap);
    }

    /**
     * Chooses the front to draw by exact, case-sensitive comparison of CardData.regione. A value
     * that matches none of the names draws nothing and leaves the ImageView unchanged, and a null
     * regione throws at the first equals.
     */
    public void drawRegionCard(ImageView imageV, Boolean save, Boolean display) {
        // Every test below runs in turn, not as else-if, so "Standard" and "" both reach
        // drawStandardCard, and each name matches at most one line.
        if (CardData.regione.equals("Standard")) drawStandardCard(imageV, save, display);
        // An empty regione also gets the standard front, in line with loadPerson mapping short
        // RegRes values to "Standard".
        if (CardData.regione.length()==0) drawStandardCard(imageV, save, display);
        if (CardData.regione.equals("Abruzzo")) drawAbruzzoCard(imageV, save, display);
        if (CardData.regione.equals("Basilicata")) drawBasilicataCard(imageV, save, display);
        if (CardData.regione.equals("Bolzano")) drawBolzanoCard(imageV, save, display);
        if (CardData.regione.equals("Calabria")) drawCalabriaCard(imageV, save, display);
        if (CardData.regione.equals("Campania")) drawCampaniaCard(imageV, save, display);
        if (CardData.regione.equals("Emilia")) drawEmiliaCard(imageV, save, display);
        if (CardData.regione.equals("Friuli")) drawFriuliCard(imageV, save, display);
        if (CardData.regione.equals("Lazio")) drawLazioCard(imageV, save, display);
        if (CardData.regione.equals("Liguria")) drawLiguriaCard(imageV, save, display);
        if (CardData.regione.equals("Lombardia")) drawLombardiaCard(imageV, save, display);
        if (CardData.regione.equals("Marche")) drawMarcheCard(imageV, save, display);
        if (CardData.regione.equals("Molise")) drawMoliseCard(imageV, save, display);
        if (CardData.regione.equals("Piemonte")) drawPiemonteCard(imageV, save, display);
        if (CardData.regione.equals("Puglia")) drawPugliaCard(imageV, save, display);
        if (CardData.regione.equals("Sardegna")) drawSardegnaCard(imageV, save, display);
        if (CardData.regione.equals("Sicilia")) drawSiciliaCard(imageV, save, display);
        if (CardData.regione.equals("Toscana")) drawToscanaCard(imageV, save, display);
        if (CardData.regione.equals("Trento")) drawTrentoCard(imageV, save, display);
        if (CardData.regione.equals("Umbria")) drawUmbriaCard(imageV, save, display);
        // The spinner text must be exactly "Valle da Osta" for this template to be chosen.
        if (CardData.regione.equals("Valle da Osta")) drawValleDAostaCard(imageV, save, display);
        if (CardData.regione.equals("Veneto")) drawVenetoCard(imageV, save, display);

    }

    /**
     * Draws the CF card on the cf drawable, from CardData only, using size 14 text and a larger CF
     * on the top row.
     */
    public void drawCodiceFiscaleCard(ImageView imageV, Boolean save, Boolean display) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = Bitmap.DENSITY_NONE;
        options.inTargetDensity = Bitmap.DENSITY_NONE;
        options.inScaled = false;
        // Decoded at raw pixel size and copied as mutable, like the card fronts, so the small
        // coordinates refer to this drawable's pixels.
        Bitmap newBitMap = BitmapFactory.decodeResource(imageV.getResources(), R.drawable.cf, options).copy(Bitmap.Config.ARGB_8888, true);

        newBitMap.setDensity(Bitmap.DENSITY_NONE);

        Canvas canvas = new Canvas(newBitMap);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        Paint p = new Paint();
        p.setTypeface(Typeface.SANS_SERIF);
        p.setAntiAlias(true);
        p.setFakeBoldText(true);
        p.setColor(Color.BLACK);
        p.setTextSize(14);

        // Row 1
        canvas.drawText( CardData.cognome, 50, 97, p );
        // Row 2
        canvas.drawText( CardData.nome, 40, 112, p );
        // Sesso sits on the nome row (y 112) at x 280.
        canvas.drawText( CardData.sesso, 280, 112, p );
        // Row 3
        canvas.drawText( CardData.comune, 50, 130, p );
        // Row 4
        canvas.drawText( CardData.provincia, 50, 150, p );
        // Row 5
        canvas.drawText( CardData.dataNascita, 50, 170, p );
        //Row 6
        String s =  CardData.dataStampa;
        // A ten-character dd/mm/yyyy value keeps only its year: characters 6 to 9.
        if (s.length()==10) s = CardData.dataStampa.substring(6, 10);
        if (s.length()==8) s = CardData.dataStampa.substring(6, 8);
        // The shortened text is drawn on the birth date row at x 260.
        canvas.drawText( s, 260, 170, p );

        // Row 7
        p.setTextSize( 22 );
        // The CF is drawn at size 22 at the top (y 74), above the surname row at y 97.
        canvas.drawText( CardData.cf, 50, 74, p );

        // save bitmap
        if (save) MainActivity.saveBitmap("CF_M_" + CardData.cognome.trim() + "_" + CardData.nome.trim(), newBitMap);
        // Unlike the other cards, the save name here is built from trimmed cognome and nome under
        // the CF_M_ prefix; the bitmap is shown when display is true.
        if (display) imageV.setImageBitmap(newBitMap);
    }

}
