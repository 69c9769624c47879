/*
 * Drives one user's browser session against a trading web app for stress testing. setBrowser opens
 * a Selenium driver on the configured URL and login submits the form. waitForHistory then waits
 * for loading to finish, hooks the page's rate handler, reads UserSettings and starts a thread
 * that copies each security's ask and bid into shared maps. Deals are opened, found and closed by
 * running page JavaScript and reading the page's OpenDeals and LimitDeals arrays, with timings
 * recorded in the application's statistics. The price thread's poll and the synchronized methods
 * share the instance lock, and logout clears the flag that ends the thread.
 */
package webapp.stresstest;

import com.google.common.base.Function;

import lansaren.tradingserver.api.core.OrderSide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.logging.LogType;
import org.openqa.selenium.logging.LoggingPreferences;
import org.openqa.selenium.remote.CapabilityType;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance serves one simulated user with a single driver, so setBrowser must run before any
 * method that calls getDriver.
 */
public class WebContext {
    private static final Logger log = LoggerFactory.getLogger(WebContext.class);

    /**
     * Browser type keys accepted by setBrowser; any other value falls through to the Chrome
     * branch.
     */
    public static final String BROWSER_IE = "*iexplore";
    public static final String BROWSER_FF = "*firefox";
    public static final String BROWSER_CH = "*chrome";

    private WebDriver driver = null;
    private String browserType;

    private String username;

    /**
     * Read by the price thread on every loop round and every wait poll; logout sets it false to
     * end that thread.
     */
    private AtomicBoolean listeningPrices = new AtomicBoolean(false);
    /**
     * Latest ask per security symbol, written by the price thread and read through getAskRecords
     * from other threads, hence the synchronized wrapper; cleared on logout.
     */
    private Map<String,Long> askRecord = Collections.synchronizedMap(new HashMap<>());
    private Map<String,Long> bidRecord = Collections.synchronizedMap(new HashMap<>());
    /**
     * Raw UserSettings object from the page, null until setUserSecurities has run; the min-percent
     * getters read from it.
     */
    private Map userSettings;
    /**
     * Per-symbol settings taken from UserSettings; onPrice ignores every price while this is null
     * and rejects symbols missing from it.
     */
    private Map securitySettings = null;
    private StressTestApplication application;
    /**
     * Set by setPricesListener; each call to waitForHistory creates and starts a new thread here.
     */
    Thread priceThread = null;

    public WebContext(StressTestApplication application) {
        this.application = application;
    }

    /**
     * Throws until setBrowser has finished loading the site URL, because the field is assigned
     * only after that navigation.
     */
    public WebDriver getDriver() throws IllegalStateException {
        if (driver != null)
            return driver;
        else
        throw new IllegalStateException("WebBrowser is not initialized");
    }


    /**
     * Every browser shares one capability object built from Firefox defaults plus the logging
     * preferences. Chrome also gets a start-maximized argument, while Internet Explorer is created
     * without these capabilities.
     */
    public void setBrowser(String type) {
        this.browserType = type;
        String siteUrl = application.configuration.getWebappUrl();
        LoggingPreferences logs = new LoggingPreferences();
        logs.enable(LogType.BROWSER, Level.OFF);
        logs.enable(LogType.DRIVER, Level.WARNING);
        logs.enable(LogType.PERFORMANCE, Level.INFO);
        DesiredCapabilities desiredCapabilities = DesiredCapabilities.firefox();
        desiredCapabilities.setCapability(CapabilityType.LOGGING_PREFS, logs);
        if (type.equals(BROWSER_CH)) {
            ChromeOptions options = new ChromeOptions();
            options.addArguments("--start-maximized");
            desiredCapabilities.setCapability(ChromeOptions.CAPABILITY, options);
        }
        // A local variable keeps the field null, and getDriver throwing, until the site URL has
        // been loaded.
        WebDriver driver;
        switch (type) {
            case BROWSER_FF:
                driver = new FirefoxDriver(desiredCapabilities);
                break;
            case BROWSER_IE:
                driver = new InternetExplorerDriver();
                break;
            case BROWSER_CH:
            // Unknown type strings share the Chrome branch with BROWSER_CH.
            default:
                driver = new ChromeDriver(desiredCapabilities);
                break;
        }
        driver.get(siteUrl);
        this.driver = driver;
    }


    /**
     * Polls the page title until it equals the given title; a null return makes WebDriverWait poll
     * again, and when time runs out it throws TimeoutException instead of returning. The timeout
     * is 5000 ms converted by TimeUnit, which gives 5 seconds.
     */
    private void waitFor(final String title) throws IllegalStateException {
        Boolean result = (Boolean) new WebDriverWait(getDriver(), TimeUnit.MILLISECONDS.toSeconds(5000)).until(new Function<WebDriver, Object>() {
            @Override
            public Object apply(WebDriver webDriver) {
                    if (!getDriver().getTitle().equals(title))
                        return null;
                    else
                        return Boolean.TRUE;

            }
        });

        if (!result)
            throw new IllegalStateException("Can't open page with title\"" + title + "\"");
    }

    private void waitForLoginPage() throws IllegalStateException {
        waitFor(application.configuration.getWebappLoginTitle());
    }

    private void waitForMainPage() throws IllegalStateException{
        waitFor(application.configuration.getWebappMainTitle());
    }

    /**
     * Chrome was already started maximized through its argument, so only other browsers are
     * maximized here. The username is stored first so that error logs name it. The logged time
     * runs from the login page appearing to the main page title appearing. A title wait that times
     * out is logged and gives false.
     */
    public synchronized boolean login(String username, String password) {
        if (!browserType.equals(WebContext.BROWSER_CH)) {
            getDriver().manage().window().maximize();
        }

        this.username = username;
        try {
            waitForLoginPage();
            long startTime = System.currentTimeMillis();
            getDriver().findElement(By.id("login")).sendKeys(username);
            getDriver().findElement(By.id("password")).sendKeys(password);
            getDriver().findElement(By.id("btLogin")).click();
            waitForMainPage();
            log.info("Username:" + this.username + " Login time(ms):" + (System.currentTimeMillis() - startTime));
            return true;
        } catch (IllegalStateException | TimeoutException e ) {
            log.error("Username:" + this.username + " " + e.toString());
            return false;
        }
    }

    /**
     * Waits for the element mblWaitContent to be present but hidden, then prepares price listening
     * in a fixed order. The rate hook must be installed before the thread reads new_rates, and
     * securitySettings must be set before onPrice can keep any price. Any exception, including the
     * wait timing out, is logged and gives false.
     */
    public synchronized boolean waitForHistory() {
        try {
            long startTime = System.currentTimeMillis();
            WebElement chartsLoading = new WebDriverWait(getDriver(), 3000).until(new ExpectedCondition<WebElement>() {
                @Override
                public WebElement apply(WebDriver webDriver) {
                    WebElement e = getDriver().findElement(By.id("mblWaitContent"));
                    // WebDriverWait ignores NoSuchElementException by default, so an element not
                    // yet in the page just leads to another poll.
                    if (e != null && !e.isDisplayed())
                        return e;
                    else
                        return null;

                }
            });
            if (chartsLoading == null)
                throw new IllegalStateException("Time's up for price history");
            log.info("Username:" + username + " History loading time(ms):" + (System.currentTimeMillis() - startTime));
            bindToProcessRates();
            setUserSecurities();
            setPricesListener();
            return true;
        } catch (Exception e) {
            log.error("Username:" + username + " " + e.toString());
            return false;
        }
    }

    /**
     * Reads the free balance text and strips the currency formatting before parsing: "$ 1,234.50"
     * becomes "1234.50" and then 1234.5. Text that is still not a number makes parseFloat throw
     * NumberFormatException to the caller.
     */
    private float getFreeBalance() {
        WebElement freeBalanceElement = new WebDriverWait(getDriver(), 3000).until(new ExpectedCondition<WebElement>() {
                @Override
                public WebElement apply(WebDriver webDriver) {
                        return getDriver().findElement(By.id("freeBalanceTotal"));
                }
            });

        if (freeBalanceElement == null)
            return 0;

        String str = freeBalanceElement.getText().replace("$ ","")
                .replace(",","")
                .replace("$","");

       return Float.parseFloat(str);
    }

    /**
     * Opens a market deal through the page's own dialog, then checks that it appears in the
     * open-deals list. A non-positive free balance, or a driver without JavaScript support,
     * returns false before any statistic is touched. openDealRequest times the whole execution,
     * and openDealRequestToList times the span from submission to the list check. On success the
     * deal holds the button's price text and the id taken from OpenDeals.
     */
    private boolean openDeal(final Deal deal, final String symbol, boolean toBuy, String price, final long amount, final String stopLoss, final String takeProfit) {

        float freeBalance = getFreeBalance();

        if (freeBalance <= 0)
            return false;

        final String dir;
        WebElement dealDialogElement;

        if (!(getDriver() instanceof JavascriptExecutor))
            return false;

        JavascriptExecutor js = (JavascriptExecutor) getDriver();

        Object ret;

        RequestStatistic stats = application.statsDealExecution;
        RequestStatistic statsToList = application.statsDealExecutionToList;
        RequestRecord openDealRequest = new RequestRecord(application, stats);
        RequestRecord openDealRequestToList;
        dir = toBuy ? "BUY" : "SELL";

        try {
            // The script finds the LoadedRates entry whose second element equals the symbol,
            // keeping its index in rateId, and passes both to NewDeal with the direction. The
            // symbol is placed inside double quotes in the script text.
            String script = "rateId = 0; loadedRate = LoadedRates.find(function (e, i) {rateId = i; return e[1]===\"" + symbol + "\"});\n" +
                            "NewDeal(null,loadedRate[1],null,'"+ dir +"',rateId);";

            js.executeScript(script);

            // Waits for the modalOpenDeal dialog to be visible; a timeout throws and lands in the
            // catch, which reports the execution as an error.
            dealDialogElement = new WebDriverWait(getDriver(), 30).until(new ExpectedCondition<WebElement>() {
                @Override
                public WebElement apply(WebDriver webDriver) {
                    WebElement e = getDriver().findElement(By.id("modalOpenDeal"));
                        if (e != null && e.isDisplayed())
                            return e;
                        else
                            return null;
                }
            });

            if (dealDialogElement == null) {
                waiting();
                return false;
            }

            waiting();
            // The amount is written straight into the input's value; the sleeps around this line
            // give the dialog time to settle before the price is read.
            js.executeScript("$('#openDealAmount').val(" + amount + ");");

            waitingDialog();
            // Created only once the dialog is ready, so this record covers the span from
            // submission to the list check.
            openDealRequestToList = new RequestRecord(application, statsToList);

            if (toBuy) {
                // The deal price comes from the text of the button about to be clicked, so inDeals
                // later compares against the price the page showed.
                ret = js.executeScript("return $(\"#btnBuyValModalOpenDeal\").text();");
                deal.setPrice((String)ret);
                js.executeScript("$(\"#btnBuyModalOpenDeal\").click()");
            } else {
                ret = js.executeScript("return $(\"#btnSellValModalOpenDeal\").text();");
                deal.setPrice((String)ret);
                js.executeScript("$(\"#btnSellModalOpenDeal\").click()");
            }

            waitingDialog();
            waiting(openDealRequest);

            boolean success;
            // A dialog still open after the submit counts as a rejection; getAlertMessage reads
            // the alert text and dismisses the alert.
            if (isDealDialogOpen()) {
                String alert = getAlertMessage();
                log.error("Username:" + username + " Can't open order(" + symbol + ") - " + alert);
                success = false;
                openDealRequestToList.reportError();
            } else {
                // The list lookup sits between pause and resume on the execution record. inDeals
                // polls OpenDeals until a matching row shows or the configured request timeout
                // passes, returning an empty id if none shows.
                openDealRequest.pause();
                String dealId = inDeals(deal, application.configuration.getRequestTimeout(), false, true);
                deal.setId(dealId);
                // A missing id while still on the main page counts as a list error; if the session
                // has ended, the to-list record is still reported and only a message is logged.
                if (dealId.isEmpty() && isLogged()) {
                    log.info("Username:" + username + " Can't find order(" + symbol + ") in the list");
                    openDealRequestToList.reportError();
                } else {
                    if (!isLogged())
                        log.info("Username:" + username + " Can't find order(" + symbol + ") in the list - the user is logged out");
                    openDealRequestToList.report();
                }
                openDealRequest.resume();
                // Success rests only on the deal having an id from the list, so a logged-out
                // session with no id gives false.
                success = !deal.getId().isEmpty();
            }

            // Only a successful opening is reported to the execution statistic; a failure cancels
            // that record instead.
            if (success)
                openDealRequest.report();
            else
                openDealRequest.cancel();

            waiting();

            return success;

        } catch (Throwable e) {
            // Any throwable, such as a dialog wait timeout or a failed cast of script output, is
            // reported as an execution error and logged as a timeout.
            openDealRequest.reportError();
            log.error("Username:" + username + " Timeout Exception " + symbol);
            return false;
        }
    }

    /**
     * Sleeps for the open-order wait, with the request paused before the sleep and resumed after
     * it.
     */
    private void waiting(RequestRecord request) {
        request.pause();
        waiting();
        request.resume();
    }

    /**
     * Sets the flag before starting the thread, so the loop in priceThread sees it true on its
     * first check.
     */
    private void setPricesListener() {
        listeningPrices.set(true);

        priceThread = new Thread(new Runnable() {
            @Override
            public void run() {
                priceThread();
            }
        });

        priceThread.start();
    }

    /**
     * Replaces the page's process_Rates with a wrapper that stores the rates of each call in the
     * global new_rates and then calls the original with the same arguments. Each call overwrites
     * new_rates, so only the latest batch waits for the price thread.
     */
    private void bindToProcessRates (){
        if (!(getDriver() instanceof JavascriptExecutor))
            return;

        JavascriptExecutor js = (JavascriptExecutor) getDriver();

        js.executeScript("old_process_Rates = process_Rates; new_rates = null; " +
                         "process_Rates = function() {" +
                         " new_rates = arguments[0].rates; return old_process_Rates.apply(old_process_Rates, arguments); };");
    }

    /**
     * Selenium returns UserSettings as a Map; securitySettings is the map inside it keyed by
     * security name, as onPrice uses it. A null result leaves both fields unchanged.
     */
    private void setUserSecurities() {
        if (!(getDriver() instanceof JavascriptExecutor))
            return;

        JavascriptExecutor js = (JavascriptExecutor) getDriver();

        Object result = js.executeScript("return UserSettings;");

        if (result != null) {
            userSettings = (Map) result;
            securitySettings = (Map)userSettings.get("securitySettings");
        }
    }

    /**
     * Runs on the thread from setPricesListener until listeningPrices turns false. Each round
     * waits for a batch of rates, passes each one to onPrice, then sleeps one second. Exceptions
     * from the wait or from onPrice are logged, the rest of that batch is skipped, and the loop
     * goes on.
     */
    private void priceThread()  {
        System.out.println("User:" + username + " Listening prices");

        while (listeningPrices.get()) {
            try {
                ArrayList prices = new WebDriverWait(getDriver(), 10000).until(new ExpectedCondition<ArrayList>() {
                    @Override
                    public ArrayList apply(WebDriver webDriver) {
                        // The poll holds the WebContext lock, so this script never runs in the
                        // middle of a synchronized method such as login, closeDeal or sendDeal.
                        synchronized (WebContext.this) {
                            // Once listening has stopped, an empty list ends the wait at once
                            // instead of polling further.
                            if (!listeningPrices.get())
                                return new ArrayList();

                            Object r = null;

                            if (getDriver() instanceof JavascriptExecutor) {
                                JavascriptExecutor js = (JavascriptExecutor) getDriver();
                                // Takes the stored batch and resets new_rates to an empty array in
                                // one script, so each batch is handed over only once. An empty
                                // array is still non-null and ends the wait with no prices. A null
                                // result, as before the first batch arrives, keeps the wait
                                // polling.
                                r = js.executeScript("temp_new_rates = new_rates; new_rates = []; return temp_new_rates;");
                            }

                            if (r != null)
                                return (ArrayList) r;
                            else
                                return null;
                        }
                    }


                });

                // The flag is checked again because logout may have cleared it while the wait was
                // running.
                if (listeningPrices.get() && prices != null) {
                    for (Object priceObject : prices) {
                        Map price = (Map) priceObject;
                        onPrice(price);
                    }
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    log.error(e.toString());
                }
            } catch (Exception e) {
                log.error("Username:" + username + " " + e.toString());
            }
        }

        System.out.println("User:" + username + " Stop Listening prices");
    }

    /**
     * True only when the page title equals the configured main title; a driver that was never set
     * gives false.
     */
    public synchronized boolean isLogged() {
        try {
            return getDriver().getTitle().equals(application.configuration.getWebappMainTitle());
        } catch (IllegalStateException e ) {
            log.error("Username:" + username + " " + e.toString());
            return false;
        }
    }

    /**
     * Clears listeningPrices first so the price thread stops feeding onPrice; the flag stays
     * cleared even if the logout then fails. Logout only proceeds from the main page and is
     * confirmed by the login title appearing. Stored prices are cleared only after that
     * confirmation. A TimeoutException from the title wait is not caught here.
     */
    public synchronized boolean logout() {
        try {
            listeningPrices.set(false);
            long startTime = System.currentTimeMillis();
            if (!getDriver().getTitle().equals(application.configuration.getWebappMainTitle()))
                throw new IllegalStateException("Current page is not the main");

            if (getDriver() instanceof JavascriptExecutor) {
                JavascriptExecutor js = (JavascriptExecutor) getDriver();
                // lang is set to en before the page's Logout function is called.
                js.executeScript("lang=\"en\"; Logout();");
            }

            waitForLoginPage();
            askRecord.clear();
            bidRecord.clear();
            log.info("Username:" + username + " Logout time(ms):" + (System.currentTimeMillis() - startTime));
            return true;
        } catch (IllegalStateException e ) {
            log.error("Username:" + username + " " + e.toString());
            return false;
        }
    }

    /**
     * Stores the ask and bid of a known security; prices that arrive before setUserSecurities has
     * run are dropped. A symbol missing from securitySettings throws IllegalStateException, which
     * the price thread catches and logs. A non-integer price value would fail the Long cast.
     */
    public void onPrice(Map price) {
        if (price == null || securitySettings == null)
            return;

        String symbol = (String)price.get("security");

        Map record = (Map) securitySettings.get(symbol);

        if (record != null) {
            askRecord.put(symbol, (Long) price.get("askPrice"));
            bidRecord.put(symbol, (Long) price.get("bidPrice"));
        } else {
                throw new IllegalStateException("Wrong price");
        }
    }

    /**
     * Returns the live map itself, not a copy.
     */
    public Map getSecuritySettings() {
        return securitySettings;
    }

    /**
     * Returns the synchronized map itself; another thread that iterates over it must hold the
     * map's lock while doing so.
     */
    public Map<String, Long> getAskRecords() {
        return askRecord;
    }

    public Map<String, Long> getBidRecords() {
        return bidRecord;
    }

    /**
     * Reads from UserSettings; before waitForHistory has loaded them, userSettings is null and
     * this throws NullPointerException.
     */
    public long getTakeProfitMinPercent() { return (Long) userSettings.get("takeProfitMinPercent"); }

    public long getStopLossMinPercent() { return (Long) userSettings.get("stopLossMinPercent"); }


    /**
     * Closes one deal listed in the open-deals table. The first lookup is a single pass that also
     * fills in the tab index and page deal id that closeConfirm needs. A deal that is not found
     * counts as already closed and returns true with nothing recorded. After confirming, inDeals
     * with forAppear false polls until the row disappears or the request timeout passes, and only
     * a disappearance counts as success.
     */
    public synchronized boolean closeDeal(Deal deal) {
        final String symbol = deal.getSecurity();
        boolean success;
        RequestStatistic stats = application.statsCloseDealExecution;
        RequestStatistic statsToList = application.statsCloseDealExecutionToList;
        RequestRecord closeDealRequest = new RequestRecord(application, stats);
        RequestRecord closeDealRequestToList;

        if (!(getDriver() instanceof JavascriptExecutor))
            return false;

        try {
            String id = inDeals(deal, 0, false, true);

            if (id.isEmpty())
                return true;

            JavascriptExecutor js = (JavascriptExecutor) getDriver();
            // closeConfirm receives the row index, the list id, the security and the page deal id,
            // all set by the lookup above.
            String script = "closeConfirm(null," + deal.getTabId() + ",'" + deal.getId() + "','" + deal.getSecurity() + "','" + deal.getDealId() + "')";
            js.executeScript(script);

            waitingDialog();
            // If the confirmation dialog never shows, false is returned and neither record is
            // reported or cancelled.
            if (!isCloseDealDialogOpen())
                return false;

            // The to-list record starts at the confirm click, so it covers the server response and
            // the list update.
            closeDealRequestToList = new RequestRecord(application, statsToList);
            script = "$('#mblConfirmOkBtn').click();";
            js.executeScript(script);

            waiting(closeDealRequest);
            waitingDialog();
            closeDealRequest.pause();
            success = inDeals(deal, application.configuration.getRequestTimeout(), false, false).isEmpty();
            closeDealRequest.resume();

            if (success) {
                closeDealRequest.report();
                closeDealRequestToList.report();
            } else {
                closeDealRequest.cancel();
                closeDealRequestToList.reportError();
            }

            waiting();
            return success;
        } catch (Throwable e) {
            closeDealRequest.reportError();
            log.error("Username:" + username + " Timeout Exception " + symbol);
            return false;
        }
    }

    /**
     * Asks the page to close all deals and presses OK in its confirmation dialog. Success means
     * only that the dialog appeared and was confirmed; the open-deals list is not checked
     * afterwards. On success both statistics are reported; otherwise the execution record is
     * cancelled and the to-list record marked as an error.
     */
    public synchronized boolean closeAllDeals() {
        boolean success = false;
        RequestStatistic stats = application.statsCloseDealExecution;
        RequestStatistic statsToList = application.statsCloseDealExecutionToList;
        RequestRecord closeDealRequest = new RequestRecord(application, stats);
        RequestRecord closeDealRequestToList;

        if (!(getDriver() instanceof JavascriptExecutor))
            return false;

        try {
            JavascriptExecutor js = (JavascriptExecutor) getDriver();
            String script = "closeOpenAllConfirm(1,false);";
            js.executeScript(script);
            waitingDialog();
            closeDealRequestToList = new RequestRecord(application, statsToList);
            if (isCloseDealDialogOpen()){
                script = "$('#mblConfirmOkBtn').click();";
                js.executeScript(script);
                waiting(closeDealRequest);
                waitingDialog();
                success = true;
            }

            if (success) {
                closeDealRequest.report();
                closeDealRequestToList.report();
            } else {
                closeDealRequest.cancel();
                closeDealRequestToList.reportError();
            }

        } catch (Throwable e) {
            closeDealRequest.reportError();
            log.error("Username:" + username + " Timeout Exception close all");
        }
        return success;
    }

    /**
     * Sleeps for the configured open-order wait; an interruption is logged and cuts the sleep
     * short.
     */
    private void waiting() {
        try {
            Thread.sleep(application.configuration.getOpenOrderWait());
        } catch (InterruptedException e) {
            log.error(e.toString());
        }
    }

    /**
     * Sleeps for the configured deal-dialog wait, used between a page action and reading the
     * dialog state.
     */
    private void waitingDialog() {
        try {
            Thread.sleep(application.configuration.getDealDialogWait());
        } catch (InterruptedException e) {
            log.error(e.toString());
        }
    }

    public boolean isLimitOrder(Order order) {
        return  order instanceof LimitOrder;

    }

    /**
     * Looks for a pending limit or bracket order in the page's LimitDeals array and returns its id
     * from column 0. A waitingTime of 0 gives exactly one pass; otherwise passes repeat with no
     * pause until waitingTime milliseconds have gone by. With forAppear false the method returns
     * an empty string after the first pass that ends without an exception.
     */
    public String inLimitDeals(Order order, long waitingTime, boolean forAppear) {
        long startTime = System.currentTimeMillis();

        boolean once = (waitingTime == 0);
        while (((System.currentTimeMillis() - startTime) < waitingTime) || once) {
            once = false;
            String symbol = "";
            if (getDriver() instanceof JavascriptExecutor) {
                try {
                    double priceValue;
                    long amount;
                    String stopLoss = "";
                    String takeProfit = "";

                    if (order instanceof LimitOrder) {
                        LimitOrder limitOrder = (LimitOrder) order;
                        symbol = limitOrder.getSecurity();
                        // Prices and quantities are fixed-point with six decimals: a limit price
                        // of 1234500000 becomes 1234.5, and a quantity of 5000000 becomes 5, with
                        // integer division dropping any fractional amount.
                        priceValue = limitOrder.getLimitPrice() / 1000000.0;
                        amount = limitOrder.getQuantity() / 1000000;
                    } else {
                        // Any order that is not a LimitOrder is cast to BracketOrder; only this
                        // branch fills in the stop-loss and take-profit values to match.
                        BracketOrder bracketOrder = (BracketOrder) order;
                        symbol = bracketOrder.getSecurity();
                        priceValue = bracketOrder.getLimitPrice() / 1000000.0;
                        amount = bracketOrder.getQuantity() / 1000000;
                        stopLoss = String.valueOf(bracketOrder.getStopLossPrice() / 1000000.0);
                        takeProfit = String.valueOf(bracketOrder.getTakeProfitPrice() / 1000000.0);
                    }

                    String dir = order.getOrderSide().equals(OrderSide.BUY) ? "BUY": "SELL";

                    // "---" is the table's text for an unset level, so unset values are compared
                    // with it as strings.
                    if (stopLoss.equals("0") || stopLoss.isEmpty())
                        stopLoss = "---";

                    if (takeProfit.equals("0") || takeProfit.isEmpty())
                        takeProfit = "---";


                    JavascriptExecutor js = (JavascriptExecutor) getDriver();

                    ArrayList limitDeals = (ArrayList) js.executeScript("return LimitDeals;");

                    for (Object dealObj : limitDeals) {
                        if (dealObj == null)
                            continue;

                        ArrayList deal = (ArrayList) dealObj;
                        // A row matches on symbol (column 1), direction (column 4) and whole
                        // amount (column 14); rows with fewer than 15 entries are skipped.
                        if (deal.size() >= 15 && deal.get(1).toString().equals(symbol) && deal.get(4).toString().equals(dir) && Long.valueOf(deal.get(14).toString()) == amount) {

                            // A level matches either as a number within 0.001 when both sides are
                            // set, or as an identical string, which covers both sides being "---".
                            if ((!stopLoss.equals("---") &&
                                    !deal.get(12).toString().equals("---") &&
                                    (Math.abs(Float.parseFloat(deal.get(12).toString()) - Float.parseFloat(stopLoss)) < 0.001))
                                    || deal.get(12).toString().equals(stopLoss)) {
                                if ((!takeProfit.equals("---") &&
                                        !deal.get(13).toString().equals("---") &&
                                        (Math.abs(Float.parseFloat(deal.get(13).toString()) - Float.parseFloat(takeProfit)) < 0.001))
                                        || deal.get(13).toString().equals(takeProfit)) {
                                    // The limit price in column 7 only has to lie within 1 of the
                                    // order's price.
                                    if (Math.abs(Float.parseFloat(deal.get(7).toString()) - priceValue) < 1) {
                                        if (forAppear)
                                            return deal.get(0).toString();
                                    }
                                }
                            }
                        }
                    }

                    if (!forAppear)
                        return "";

                } catch (Throwable e) {
                    // Errors such as a failed cast or an unparsable number are logged, and the
                    // loop tries again while time remains.
                    log.error("Username:" + username + " Timeout Exception " + symbol);
                }
            }
        }
        return "";
    }

    /**
     * Searches the page's OpenDeals array for a row matching the deal and returns that row's id
     * from column 12. With forAppear true the first match is returned at once, and the row index
     * and column 0 are saved as tab id and page deal id. With forAppear false, a pass with no
     * match returns an empty string, while a match keeps polling and its id is returned once
     * waitingTime runs out. A waitingTime of 0 gives one pass.
     */
    public String inDeals(Deal deal, long waitingTime, boolean isLimit, boolean forAppear) {
        long startTime = System.currentTimeMillis();
        String present = "";

        boolean once = (waitingTime == 0);
        while (((System.currentTimeMillis() - startTime) < waitingTime) || once) {
            once = false;

            String symbol = "";
            if (getDriver() instanceof JavascriptExecutor) {
                try {
                    String stopLoss = "";
                    String takeProfit = "";
                    present = "";

                    symbol = deal.getSecurity();
                    String priceValue = deal.getPrice();
                    // Quantity uses the six-decimal fixed-point scale, so 5000000 becomes an
                    // amount of 5.
                    long amount = deal.getQuantity() / 1000000;

                    // Only when isLimit is set are stop-loss and take-profit compared as numbers;
                    // otherwise the row must show "---" for both.
                    if (isLimit) {
                        stopLoss = String.valueOf(deal.getStopLossPrice() / 1000000.0);
                        takeProfit = String.valueOf(deal.getTakeProfitPrice() / 1000000.0);
                    } else {
                        stopLoss = "---";
                        takeProfit = "---";
                    }
                    String dir = deal.getOrderSide().equals(OrderSide.BUY) ? "BUY": "SELL";

                    JavascriptExecutor js = (JavascriptExecutor) getDriver();
                    ArrayList deals = (ArrayList) js.executeScript("return OpenDeals;");
                    for (Object dealObj : deals) {
                        if (dealObj == null)
                            continue;

                        ArrayList d = (ArrayList) dealObj;
                        // Rows match on symbol (column 1), direction (column 4) and amount (column
                        // 11).
                        if (d.size() >= 15 && d.get(1).toString().equals(symbol) && d.get(4).toString().equals(dir) && Long.valueOf(d.get(11).toString()) == amount) {

                            // When the deal already has an id, only the row holding that id in
                            // column 12 can match.
                            if (deal.getId() != null && !deal.getId().isEmpty()) {
                                if (!deal.getId().equals(d.get(12).toString()))
                                    continue;
                            }

                            if ((!stopLoss.equals("---") &&
                                    !d.get(14).toString().equals("---") &&
                                    (Math.abs(Float.parseFloat(d.get(14).toString()) - Float.parseFloat(stopLoss)) < 0.001))
                                    || d.get(14).toString().equals(stopLoss)) {
                                if ((!takeProfit.equals("---") &&
                                        !d.get(15).toString().equals("---") &&
                                        (Math.abs(Float.parseFloat(d.get(15).toString()) - Float.parseFloat(takeProfit)) < 0.001))
                                        || d.get(15).toString().equals(takeProfit)) {
                                    // The price is compared, within 1, with the string saved from
                                    // the deal dialog; a price that does not parse throws and is
                                    // logged.
                                    if (Math.abs(Float.parseFloat(d.get(7).toString()) - Float.parseFloat(priceValue)) < 1) {
                                        if (forAppear) {
                                            // The tab id is the row's position in OpenDeals as
                                            // read in this pass.
                                            deal.setTabId(deals.indexOf(dealObj));
                                            deal.setDealId(d.get(0).toString());
                                            return d.get(12).toString();
                                        } else
                                            present = d.get(12).toString();
                                    }
                                }
                            }
                        }
                    }

                    if (!forAppear && present.isEmpty())
                        return "";

                } catch (Throwable e) {
                    log.error("Username:" + username + " Timeout Exception " + symbol);
                }
            }
        }
        return present;
    }


    /**
     * Sets stop-loss and take-profit levels on the deal, then opens it through openDeal. Each
     * level is the midpoint of the range that the page's getPriceStopTakeRange returns for the
     * direction and limit price. It is rounded by toFixed, with the getTickSize value as the
     * number of decimals. A stop range from 1.1000 to 1.1200 gives 1.1100, stored in the deal as
     * 1110000. A failed calculation is logged and the deal is still sent.
     */
    public synchronized boolean sendDeal(Deal deal) {
        String stopLoss = "";
        String takeProfit = "";

        String symbol = deal.getSecurity();
        // The limit price goes from six-decimal fixed point to a decimal string, so 1105000
        // becomes "1.105", which is inserted into the scripts as a number literal.
        String price = String.valueOf(deal.getLimitPrice() / 1000000.0);
        long amount = deal.getQuantity() / 1000000;
        Object ret;
        Double stopLossDouble;
        Double takeProfitDouble;

        // The cast sits outside the try, so a driver without JavaScript support throws
        // ClassCastException to the caller.
        JavascriptExecutor js = (JavascriptExecutor) getDriver();
        try {
            String direction = deal.getOrderSide().equals(OrderSide.BUY) ? "BUY": "SELL";

            String script = "var dIndex = getTickSize(\"" + deal.getSecurity() + "\");\n"+
                            "var st = getPriceStopTakeRange(\"" + direction + "\", " + price + ", dIndex);\n" +
                            "var lossMin = parseFloat(st[0][0]);\n" +
                            "var lossMax = parseFloat(st[0][1]);\n" +
                            "return (lossMin + (lossMax - lossMin) * 0.5).toFixed(dIndex);";

            ret = js.executeScript(script);

            if (ret == null)
                log.error("Username:" + username + " Can't calculate range for " + deal.getSecurity());
            else {
                stopLossDouble = Double.parseDouble((String)ret);
                // The level is stored back in the deal on the same fixed-point scale, truncating
                // anything beyond six decimals.
                deal.setStopLossPrice((long)(stopLossDouble * 1000000.0));
                stopLoss = stopLossDouble.toString();
            }

            script = "var dIndex = getTickSize(\"" + deal.getSecurity() + "\");\n"+
                    "var st = getPriceStopTakeRange(\"" + direction + "\", " + price + ", dIndex);\n" +
                    "var takeMin = parseFloat(st[1][0]);\n" +
                    "var takeMax = parseFloat(st[1][1]);\n" +
                    "return (takeMin + (takeMax - takeMin) * 0.5).toFixed(dIndex);";

            // The second script repeats the range lookup but takes the take-profit pair st[1].
            ret = js.executeScript(script);

            if (ret == null)
                log.error("Username:" + username + " Can't calculate range for " + deal.getSecurity());
            else {
                takeProfitDouble = Double.parseDouble((String)ret);
                deal.setTakeProfitPrice((long)(takeProfitDouble * 1000000.0));
                takeProfit = takeProfitDouble.toString();
            }
        } catch (Throwable e) {
            // A failure in either script leaves the levels not yet computed unset in the deal.
            log.error("Username:" + username + " Can't executeScript for " + deal.getSecurity());
        }

        boolean isBuy = deal.getOrderSide().equals(OrderSide.BUY);

        return openDeal(deal,symbol, isBuy, price, amount, stopLoss, takeProfit);
    }



    public long  getLimitPriceMinPercent() { return (Long) userSettings.get("limitPriceMinPercent"); }


    /**
     * Waits for the locator to match and returns the element; on any failure it prints the
     * description and returns null, so callers test for null instead of catching.
     */
    public WebElement findWebElement(final By by,final String desc) {
        try {
        return new WebDriverWait(getDriver(), 30).until(new ExpectedCondition<WebElement>() {
            @Override
            public WebElement apply(WebDriver webDriver) {
                return getDriver().findElement(by);
            }
        });
        } catch (Throwable e) {
            System.out.println("Username:" + username + " Can't find " + desc);
            return null;
        }
    }

    /**
     * Works like findWebElement but looks up by id, and the id is also the text printed on
     * failure.
     */
    public WebElement findDialogById(final String id) {
        try {
            return new WebDriverWait(getDriver(), 30).until(new ExpectedCondition<WebElement>() {
                @Override
                public WebElement apply(WebDriver webDriver) {
                    return getDriver().findElement(By.id(id));
                }
            });
        } catch (Throwable e) {
            System.out.println("Username:" + username + " Can't find " + id);
            return null;
        }
    }


    /**
     * Finds the wrapper div whose aria-describedby attribute equals the description, which is
     * placed inside single quotes in the XPath.
     */
    public WebElement findDialogByDescription(final String description) {
        return findWebElement(By.xpath("//div[@aria-describedby='" + description + "']"), description);
    }

    /**
     * Open means the wrapper's CSS display value is block; a dialog absent from the page makes the
     * lookup wait out its full timeout before this returns false.
     */
    public boolean isLimitDialogOpen() {
        WebElement limitDialogElement = findDialogByDescription("order-form");
        return (limitDialogElement != null && limitDialogElement.getCssValue("display").equals("block"));
    }


    /**
     * The id-based checks use Selenium's visibility test instead of the CSS display value.
     */
    public boolean isDealDialogOpen() {
        WebElement dealDialogElement = findDialogById("modalOpenDeal");
        return (dealDialogElement != null && dealDialogElement.isDisplayed());
    }

    public boolean isAlertDialogOpen() {
        WebElement alertDialogElement = findDialogByDescription("alertdialog");
        return (alertDialogElement != null && alertDialogElement.getCssValue("display").equals("block"));
    }

    public boolean isCloseTransactionDialogOpen() {
        WebElement closeDialogElement = findDialogByDescription("closeTransaction");
        return (closeDialogElement != null && closeDialogElement.getCssValue("display").equals("block"));
    }

    public boolean isDealDetailsDialogOpen() {
        WebElement detailsDialogElement = findDialogById("dealDescriptionDlg");
        return (detailsDialogElement != null && detailsDialogElement.isDisplayed());
    }

    public boolean isCloseDealDialogOpen() {
        WebElement closeDialogElement = findDialogById("mblConfirmContent");
        return (closeDialogElement != null && closeDialogElement.isDisplayed());
    }

    /**
     * Clicks btYes only when the dialog reports open; each close method first runs the matching
     * open check, including its wait.
     */
    public void closeCloseTransactionDialog() {
        if (!isCloseTransactionDialogOpen() || !(getDriver() instanceof JavascriptExecutor))
            return;
        JavascriptExecutor js = (JavascriptExecutor) getDriver();
        String script = "$('#btYes').click();";
        js.executeScript(script);
    }


    public void closeAlertDialog() {
        if (!isAlertDialogOpen() || !(getDriver() instanceof JavascriptExecutor))
            return;
        JavascriptExecutor js = (JavascriptExecutor) getDriver();
        String script = "$(\"#btaOk\").click();";
        js.executeScript(script);
    }

    public void closeLimitDialog() {
        if (!isLimitDialogOpen() || !(getDriver() instanceof JavascriptExecutor))
            return;

        JavascriptExecutor js = (JavascriptExecutor) getDriver();
        String script = "$(\"#btOCancel\").click();";
        js.executeScript(script);
    }


    /**
     * Returns the text of the element ui-id-6 followed by the errorResult text in parentheses, so
     * Error and 42 give "Error(42)", and dismisses the alert. An absent or hidden alert gives an
     * empty string.
     */
    public String getAlertMessage() {
        WebElement alertDialogElement = findDialogByDescription("alertdialog");
        if (alertDialogElement == null)
            return "";

        boolean isOpen = alertDialogElement.getCssValue("display").equals("block");

        if (isOpen) {
            if (!(getDriver() instanceof JavascriptExecutor))
                return "";

            JavascriptExecutor js = (JavascriptExecutor) getDriver();

            String script = "return $(\"#ui-id-6\").text() + \"(\" + $(\"#errorResult\").text() + \")\";";
            Object result = js.executeScript(script);

            // Dismissal goes through closeAlertDialog, which looks the dialog up again and clicks
            // btaOk only if it is still open.
            closeAlertDialog();

            if (result != null)
                return result.toString();
        }

        return "";
    }

}
